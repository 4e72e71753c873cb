/*
 * Callbacks that move the launch page to the main page, a timeout page, the time-over state or an
 * offline dialog.
 */
package com.xh.article.main.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 启动页
 */
public interface IWelcomeView extends IBaseView {

    void enterTheMainPage();

    void showTimeOutPage();

    /**
     * 今日使用时长已用完
     */
    void timeOver();

    void showOffLineDialog(boolean isDeleteUser);
}
