/*
 * Presenter contract that extends IBasePresenter with a single loadUpdateCount call.
 */
package com.xh.article.mission.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IMissionPresenter extends IBasePresenter {

    void loadUpdateCount();

}
