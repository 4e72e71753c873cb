/*
 * Presenter contract for the launch screen: set up and save base data from a CPVDUser, check login
 * state, load initial data and fetch the user's reading time.
 */
package com.xh.article.main.presenter;

import com.xh.xhcore.common.base.IBasePresenter;
import com.xuehai.provider.core.dto.CPVDUser;

public interface IWelcomePresenter extends IBasePresenter {
    boolean getAndSaveBaseDataByLaunch(CPVDUser cpvdUser);

    void whetherLogin();

    void getInitDatas(CPVDUser cpvdUser);

    /**
     * 获取用户使用时长
     */
    void getUserReadTime();
}
