package com.xh.article.mission.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Description 批改页  presenter 层接口
 */

public interface ICorrectPagePresenter extends IBasePresenter {
    /**
     * 获取数据
     *
     * @param classId     班级id
     * @param page        页数
     * @param orderbyType 排序
     */
    void getData(int classId, int page, boolean orderbyType);

    /**
     * 是否已批改
     *
     * @param correctedComments 已批改
     */
    void setCorrected(boolean correctedComments);
}
