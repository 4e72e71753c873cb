/*
 * Presenter contract for a tabbed correction screen. getTabData supplies the tab titles and
 * getFragments the fragments shown under them.
 */
package com.xh.article.mission.presenter;

import androidx.fragment.app.Fragment;

import com.xh.xhcore.common.base.IBasePresenter;

import java.util.ArrayList;

public interface ICommonCorrectPresenter extends IBasePresenter {
    /**
     * 获取title文字
     *
     * @return title文字
     */
    String[] getTabData();

    /**
     * 获取Fragment
     *
     * @return Fragment集合
     */
    ArrayList<Fragment> getFragments();
}
