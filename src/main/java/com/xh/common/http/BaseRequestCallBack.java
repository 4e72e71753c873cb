/*
 * Base HTTP callback that handles a failure in three steps. It first classifies the business error
 * message through ErrorInfoUtil, then hands the result to the subclass's four-argument failed, and
 * last logs a detailed error record on background threads. The parameters given to the constructor
 * appear in that record. errorInfo is state shared between the steps: the classification callback
 * sets it, and subclasses read it directly or through getErrorInfo.
 */
package com.xh.common.http;

import android.text.TextUtils;

import com.xh.common.exception.ErrorInfo;
import com.xh.common.exception.ErrorInfoUtil;
import com.xh.common.util.JsonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * @Description : 请求的默认处理类
 */
public abstract class BaseRequestCallBack<T> extends XHRequestCallBack.HttpCallBack<T> {
    private static final String TAG = "BaseRequestCallBack";
    protected ErrorInfo errorInfo;
    private String mUrl;
    private Object mParams;

    public BaseRequestCallBack() {

    }

    public BaseRequestCallBack(String url, Object parameters) {
        mUrl = url;
        mParams = parameters;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    @Override
    public void failed(int code, final String msg) {
        boolean isHandled = ErrorInfoUtil.handleErrorInfo(getBusinessErrorMsg(), new ErrorInfoUtil.Callback() {
            @Override
            public void onHandle(ErrorInfo errorInfo) {
                BaseRequestCallBack.this.errorInfo = errorInfo;
            }
        });
        // The field is passed here, not a local. When the message is not handled, the field keeps
        // whatever an earlier failure on this same instance stored, or null.
        failed(code, msg, isHandled, errorInfo);
        // Logging starts only after the subclass's failed has returned, so the subclass reacts to
        // the failure first.
        postNetException(code, msg);
    }

    /**
     * 在子线程中记录请求失败的详细信息
     *
     * @param code
     * @param msg
     */
    private void postNetException(final int code, final String msg) {

        XHLog.e(TAG, "code:" + code + "  msg:" + msg);
        // The emission runs on one new thread and the consumer on another, so the caller returns
        // without waiting for the JSON record to be built.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(msg);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<String>() {

                    @Override
                    public void accept(String s) throws Exception {
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setCode(code);
                        errorInfo.setMsg(s);
                        try {
                            // The description combines the user summary with the request
                            // parameters. With the no-argument constructor, the parameters read
                            // "undefined".
                            JSONObject jsonObjectDescription = new JSONObject();
                            jsonObjectDescription.put("userInfo", UserInfoUtil.getSummary());//用户信息
                            jsonObjectDescription.put("parameters", getRequestParams());//请求参数
                            errorInfo.setDescription(jsonObjectDescription.toString());
                            errorInfo.setErrors(getHttpMsg());//请求返回信息
                            XHLog.e(TAG, JsonUtil.toJson(errorInfo));
                        } catch (Exception e) {
                            // A failure while building the record is only printed, and the record
                            // is then not logged.
                            e.printStackTrace();

                        }
                    }
                });
    }

    private String getRequestUrl() {
        return TextUtils.isEmpty(mUrl) ? "undefined" : mUrl;
    }

    private Object getRequestParams() {
        return mParams != null ? JsonUtil.toJson(mParams) : "undefined";
    }


    /**
     * Always returns false here; subclasses may override it.
     */
    @Override
    public boolean businessFailed(int code, String businessErrorMsg) {
        return false;
    }

    /**
     * isHandled：是否为内部定义的失败分类
     */
    public abstract void failed(int code, String msg, boolean isHandled, ErrorInfo errorInfo);
}
