/*
 * Presenter contract for the main screen: tab entities, titles and fragments for the tab bar, plus
 * quitting, double-press exit handling, task counts refreshable on demand, and class data.
 */
package com.xh.article.main.presenter;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.ArrayList;

public interface IMainPresenter extends IBasePresenter {
    void quitApp();

    void doublePressedClickExist();

    void getTaskNum(boolean isClickRefreshBtn);

    ArrayList<CustomTabEntity> getTabEntity();

    ArrayList<String> getTabListStr();

    ArrayList<Fragment> getFragment();

    void getClazzDatas();


}
