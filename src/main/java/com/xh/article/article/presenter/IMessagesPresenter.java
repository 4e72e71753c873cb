package com.xh.article.article.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Presenter for the message list. It loads with a refresh flag and can clear all messages.
 */
public interface IMessagesPresenter extends IBasePresenter {

    void getData(boolean isRefresh);

    void clearMessages();
}
