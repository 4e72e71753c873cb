package com.xh.article.mission.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

/**
 * The overloads differ by argument type: a String class id, an int class id with a type, or an
 * interval alone. Int and String ids are not interchangeable.
 */
public interface IStatisticTablePresenter extends IBasePresenter {

    /**
     * 获取统计数据
     * @param  classId
     */
    void initStatisticalData(String classId);

    /**
     * 获取班级列表
     */
    List<String> getClassNameList();

    /**
     * 获取时间列表
     */
    List<String> getTimeList();

    /**
     * 获取统计数据
     * @param mode
     * @param classId
     */
    void initStatisticalData(int mode, String classId);

    /**
     * 获取统计数据
     * @param mode
     */
    void initStatisticalData(int mode);
}
