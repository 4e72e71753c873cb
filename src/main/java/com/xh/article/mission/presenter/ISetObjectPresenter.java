/*
 * Presenter contract for choosing the classes or grades a task goes to. It reads its starting data
 * from a Bundle, updates the chosen list on each check change, checks that a choice exists before
 * moving on, and offers release for teardown.
 */
package com.xh.article.mission.presenter;

import android.os.Bundle;

import com.xh.article.mine.bean.clazz.IGroupInterface;
import com.xh.xhcore.common.base.IBasePresenter;

public interface ISetObjectPresenter extends IBasePresenter {

    /**
     * 检查班级或者年级不为空
     *
     * @return true为不为空
     */
    boolean checkObject();

    /**
     * 进入选择受众界面
     */
    void toAssignment();


    /**
     * 为已选列表设置选中的班级或者年级id
     */
    void handleChoose(boolean isChecked, String objectId, IGroupInterface classInfo);

    /**
     * 初始化数据
     *
     * @param bundle
     */
    void initData(Bundle bundle);

    void release();
}
