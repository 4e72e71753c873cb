package com.xh.article.mission.presenter;

import android.os.Bundle;

import com.xh.article.mission.bean.TaskSortBean;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * getTaskList reloads only the current tab.
 */
public interface ITaskListPresenter extends IBasePresenter, IBaseBatchTaskPresenter {

    /**
     * 获取班级文章列表
     *
     * @param classId 班级Id
     */
    void getStudentTaskList(String classId);


    /**
     * 获取批改详情
     *
     */
    void loadMoreTaskDetail();

    /**
     * 获取班级id
     *
     * @return
     */
    String getClassId();

    /**
     * 切换排序
     */
    void changeSort(TaskSortBean taskSortBean);

    /**
     * 刷新当前页签的（自改已评列表）的数据
     */
    void getTaskList();

    /**
     * 获取Bundle中的数据
     */
    void initArgFromBundle(Bundle bundle);
}
