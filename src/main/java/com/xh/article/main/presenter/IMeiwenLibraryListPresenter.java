/*
 * Presenter contract that hands out a Fragment and refreshes content for a given position.
 */
package com.xh.article.main.presenter;

import androidx.fragment.app.Fragment;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IMeiwenLibraryListPresenter extends IBasePresenter {
    void notifyRefresh(int position);

    Fragment getFragment();
}
