package com.xh.article.article.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Presenter for the message list. It loads with a load-more flag and can clear all messages.
 */
public interface IMessagesPresenter extends IBasePresenter {

    void getData(boolean isLoadMore);

    void clearMessages();
}
