package com.xh.article.mission.presenter;

import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.mission.bean.SetObjectReq;
import com.xh.xhcore.common.base.IBasePresenter;

public interface ITaskListTeacherPresenter extends IBasePresenter {

    /**
     * 获取任务要求
     *
     * @return SetObjectReq
     */
    SetObjectReq getTaskObject();

    /**
     * isDelete is sent to the server as code 2 for true and 1 for false.
     */
    void operateTask(boolean isDelete, String taskId);

    /**
     * 加载更多
     *
     * @param isLoadMore
     */
    void getTaskList(boolean isLoadMore);

    /**
     * position identifies the list row to update after the task opens.
     */
    void openTask(StudentWorkEntity studentEntity, int position);
}
