/*
 * Reports reading usage and stores the server's reply. request reads the milliseconds stored under
 * lastUsedTime plus the user id and sends them as whole minutes with the user id. On a non-null
 * reply it writes the reply to the local timer table, keyed by user id, before passing it on. Both
 * public methods make the same call. On failure nothing is stored and the error goes straight to
 * the callback; a null callback is allowed.
 */
package com.xh.article.service.model.impl;

import com.xh.article.service.bean.UserReadUseTimeBean;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHSPUtil;

/**
 * 使用时长Model：把本地记下的已用时间（lastUsedTime+userId，毫秒）按分钟报给服务端，取回剩余时间，
 * 结果按 userId 存库，供计时服务直接使用。
 */
public class ReadTimeModel {

    /**
     * 上报已用时间并取回剩余时间
     */
    public void getRemainTime(final XHRequestCallBack.HttpCallBack<UserReadUseTimeBean> callBack) {
        request(callBack);
    }

    /**
     * 启动时调用：上报上次退出前未同步的已用时间
     */
    public void getRemainTimeOnLaunch(final XHRequestCallBack.HttpCallBack<UserReadUseTimeBean> callBack) {
        request(callBack);
    }

    private void request(final XHRequestCallBack.HttpCallBack<UserReadUseTimeBean> callBack) {
        final long userId = UserInfoUtil.getUserId();
        UserReadUseTimeBean param = new UserReadUseTimeBean();
        param.setUserId((int) userId);
        // 已用时间以分钟上报
        param.setUseTime(XHSPUtil.get("lastUsedTime" + userId, 0L) / 60000L);
        ArticleRequest.readTimeLimitReq(param, new XHRequestCallBack.HttpCallBack<UserReadUseTimeBean>() {
            @Override
            public void success(UserReadUseTimeBean result) {
                if (result != null) {
                    // 以 userId 作主键，计时服务按 userId 查询
                    result.setAutoId(userId);
                    // The user id is overwritten with the current one, whatever the server
                    // returned.
                    result.setUserId((int) userId);
                    // Replaces the previous row with the same key, so each user keeps only the
                    // latest reply.
                    DBUtil.getUserTimerService().insertOrReplaceInTx(result);
                }
                if (callBack != null) {
                    callBack.success(result);
                }
            }

            @Override
            public void failed(int code, String msg) {
                if (callBack != null) {
                    callBack.failed(code, msg);
                }
            }
        });
    }
}
