package com.xh.article.article.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Presenter for a serial list. getDatas takes a load-more flag from the caller.
 */
public interface ISerialListPresenter extends IBasePresenter {

    void getDatas(boolean isLoadMore);
}
