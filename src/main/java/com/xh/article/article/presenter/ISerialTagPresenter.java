package com.xh.article.article.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Presenter for serial tags. getDatas takes a refresh flag from the caller.
 */
public interface ISerialTagPresenter extends IBasePresenter {

    void getDatas(boolean isRefresh);
}
