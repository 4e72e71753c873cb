/*
 * Presenter contract that extends IBasePresenter with a single loadTaskDetail call.
 */
package com.xh.article.mission.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IUnRevisePageDetailPresenter extends IBasePresenter {

    void loadTaskDetail();
}
