/*
 * Presenter contract that supplies tab entries for a tab layout and records which tab position is
 * current.
 */
package com.xh.article.main.presenter;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.ArrayList;

public interface ILibraryWapperPresenter extends IBasePresenter {

    ArrayList<CustomTabEntity> getTabs();

    void updateCurrentTab(int pos);
}
