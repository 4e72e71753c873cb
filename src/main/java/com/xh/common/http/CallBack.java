package com.xh.common.http;

/**
 * Service methods accept a null callback, and success is then dropped silently.
 */
public interface CallBack<T> {
    /**
     * 成功回调
     *
     * @param result 回调结果
     */
    void onSuccess(T result);

    /**
     * 失败回调
     *
     * @param code 失败代码
     * @param msg  失败描述
     * @param businessErrorMsg 业务异常信息
     */
    void onFail(int code, String msg, String businessErrorMsg);
}
