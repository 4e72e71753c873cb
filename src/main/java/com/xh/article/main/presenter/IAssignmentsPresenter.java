/*
 * Presenter contract for assignments: fetch uncorrected tasks, check correction permission, and
 * describe a filter by its integer type.
 */
package com.xh.article.main.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IAssignmentsPresenter extends IBasePresenter {
    /**
     * 获取未批改作业任务
     */
    void getUnCorrectInfo();

    boolean checkCorrectPower();

    String getFilterInfo(int type);
}
