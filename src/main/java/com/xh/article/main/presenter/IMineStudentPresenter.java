/*
 * Presenter contract that exposes a UserInfo to its view through a single getter.
 */
package com.xh.article.main.presenter;

import com.xh.article.bean.UserInfo;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IMineStudentPresenter extends IBasePresenter {
    UserInfo getUserInfo();
}
