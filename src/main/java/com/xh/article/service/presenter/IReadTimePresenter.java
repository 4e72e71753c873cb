/*
 * Contract for reporting usage and fetching the remaining reading time. Both methods answer
 * through CallBack.
 */
package com.xh.article.service.presenter;

import com.xh.article.service.bean.UserReadUseTimeBean;
import com.xh.common.http.CallBack;

/**
 * 使用时长：上报已用时间并取回剩余时间，callBack 可为 null。
 */
public interface IReadTimePresenter {

    void getRemainTime(CallBack<UserReadUseTimeBean> callBack);

    /**
     * 换天或启动时重新获取，结果同时写入本地库
     */
    void getRemainTimeOnLaunch(CallBack<UserReadUseTimeBean> callBack);
}
