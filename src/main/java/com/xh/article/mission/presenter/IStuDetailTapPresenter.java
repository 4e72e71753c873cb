/*
 * Presenter contract for a tabbed student-detail screen. It reads its arguments from a Bundle,
 * provides tab titles, switches the shown fragment by level, and loads or pages the student's task
 * details.
 */
package com.xh.article.mission.presenter;

import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IStuDetailTapPresenter extends IBasePresenter {

    /**
     * 获取title文字
     *
     * @return title文字
     */
    String[] getTitles();

    /**
     * 设置Fragment显示
     *
     * @param level
     */
    void setLevel(int level);

    /**
     * 获取学生作业列表
     */
    void getStudentDetailReq();

    /**
     * 获取批改详情
     *
     */
    void loadMoreTaskDetail();

    /**
     * 获取学生作业列表
     */
    void getStudentDetail();

    /**
     * 获取Bundle中的数据
     */
    void initArgFromBundle(Bundle bundle);
}
