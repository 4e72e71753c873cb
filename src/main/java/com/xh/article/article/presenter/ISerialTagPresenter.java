package com.xh.article.article.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Presenter for serial tags. getDatas takes a load-more flag from the caller.
 */
public interface ISerialTagPresenter extends IBasePresenter {

    void getDatas(boolean isLoadMore);
}
