/*
 * Task-list view contract joining the base view with the batch-list callbacks; it shows article
 * pages and submission counts, requests a class's tasks, and exposes sorting.
 */
package com.xh.article.mission.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.bean.TaskSortBean;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface ITaskListView extends IBaseView,IBaseBatchTaskListView {

    void setWorkDetailList(boolean hasMore, boolean refresh, List<ArticleEntity> workList);

    void setNotSubmit(int notSubmitCount, int totalCount, int correctState);

    void resetRefreshLayout();

    /**
     * 获取学生任务列表, 根据不同的classId请求任务
     */
    void getStudentTaskList(int classId);

    int getType();

    /**
     * BaseBatchTaskListFragment reads this and the sort list at view creation to build its sort
     * control.
     */
    TaskSortBean getCurrentSort();

    List<TaskSortBean> getCurrentSortList();

    void changeSort(TaskSortBean bean);
}
