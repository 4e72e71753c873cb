package com.xh.article.mission.presenter;

import com.xh.article.bean.StudentWorkEntity;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * getDatas(false) starts over; true continues from the current position.
 */
public interface ITaskListStudentPagePresenter extends IBasePresenter {
    /**
     * 重置数据
     */
    void getDatas(boolean isLoadMore);

    /**
     * 判断该作业是否已写
     *
     * @param workEntity
     */
    void whetherExistence(StudentWorkEntity workEntity);
}
