/*
 * Presenter contract for a ranking table. It sets the statistics period by type, switches between
 * sorting by points and by article word count, and loads data for one class id.
 */
package com.xh.article.mission.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

public interface ILeagueTablePresenter extends IBasePresenter {

    /**
     * 获取统计时间返回
     *
     * @param type
     */
    void setStatisticalTime(int type);

    /**
     * 设置获取积分排序数据
     */
    void sortIntegral();

    /**
     * 设置获取作文字数数据
     */
    void sortArticle();

    /**
     * 获取下拉选取的统计时间
     *
     * @return List<String>
     */
    List<String> getTimeList();

    void getClassData(long classId);

}
