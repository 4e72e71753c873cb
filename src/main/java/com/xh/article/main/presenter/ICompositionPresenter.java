/*
 * Presenter contract for compositions: fetch uncorrected tasks and report whether correction is
 * permitted.
 */
package com.xh.article.main.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface ICompositionPresenter extends IBasePresenter {
    /**
     * 获取未批改作文任务
     */
    void getUnCorrectInfo();

    boolean checkCorrectPower();
}
