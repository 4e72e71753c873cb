package com.xh.article.mission.presenter;

import com.xh.article.bean.StudentWorkEntity;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * getDatas(true) starts over; false continues from the current position.
 */
public interface ITaskListStudentPagePresenter extends IBasePresenter {
    /**
     * 重置数据
     */
    void getDatas(boolean refresh);

    /**
     * 判断该作业是否已写
     *
     * @param workEntity
     */
    void whetherExistence(StudentWorkEntity workEntity);
}
