/*
 * Adapts ReadTimeModel's HttpCallBack to the app's CallBack. Both methods forward to the model
 * through wrap. wrap drops null results and turns failures into onFail calls that carry the
 * wrapped callback's business error text as the third argument. A null CallBack is accepted, and
 * then the outcome is simply not reported.
 */
package com.xh.article.service.presenter.impl;

import com.xh.article.service.bean.UserReadUseTimeBean;
import com.xh.article.service.model.impl.ReadTimeModel;
import com.xh.article.service.presenter.IReadTimePresenter;
import com.xh.article.service.ui.IReadTimeView;
import com.xh.common.http.CallBack;
import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * 使用时长Presenter，view 可为 null（退出应用时只做一次上报）。
 */
public class ReadTimePresenter implements IReadTimePresenter {
    private IReadTimeView mView;
    private ReadTimeModel mModel = new ReadTimeModel();

    public ReadTimePresenter(IReadTimeView view) {
        mView = view;
    }

    @Override
    public void getRemainTime(CallBack<UserReadUseTimeBean> callBack) {
        mModel.getRemainTime(wrap(callBack));
    }

    @Override
    public void getRemainTimeOnLaunch(CallBack<UserReadUseTimeBean> callBack) {
        mModel.getRemainTimeOnLaunch(wrap(callBack));
    }

    private XHRequestCallBack.HttpCallBack<UserReadUseTimeBean> wrap(final CallBack<UserReadUseTimeBean> callBack) {
        return new XHRequestCallBack.HttpCallBack<UserReadUseTimeBean>() {
            @Override
            public void success(UserReadUseTimeBean result) {
                // A null result reaches the caller neither as success nor as failure.
                if (callBack != null && result != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void failed(int code, String msg) {
                if (callBack != null) {
                    // getBusinessErrorMsg is inherited by the anonymous HttpCallBack, not declared
                    // in this class.
                    callBack.onFail(code, msg, getBusinessErrorMsg());
                }
            }
        };
    }
}
