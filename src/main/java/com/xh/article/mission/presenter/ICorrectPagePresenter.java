package com.xh.article.mission.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Description 批改页  presenter 层接口
 */

public interface ICorrectPagePresenter extends IBasePresenter {
    /**
     * 获取数据
     *
     * @param rating      评级
     * @param type        类型
     * @param isLoadMore  是否加载更多
     */
    void getData(int rating, int type, boolean isLoadMore);

    /**
     * 是否已批改
     *
     * @param correctedComments 已批改
     */
    void setCorrected(boolean correctedComments);
}
