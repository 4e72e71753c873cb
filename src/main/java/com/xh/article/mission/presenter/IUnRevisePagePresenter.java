package com.xh.article.mission.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Description 待修改页 presenter 层
 */

public interface IUnRevisePagePresenter extends IBasePresenter {

    /**
     * 获取数据
     *
     */
    void getData(boolean isLoadMore);
}
