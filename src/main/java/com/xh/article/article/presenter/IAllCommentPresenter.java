/*
 * Declares a presenter that reads its setup from an Intent and supplies a titles array and a
 * fragment list.
 */
package com.xh.article.article.presenter;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.xh.xhcore.common.base.IBasePresenter;

import java.util.ArrayList;

public interface IAllCommentPresenter extends IBasePresenter {
    void initData(Intent intent);

    String[] getTitles();

    ArrayList<Fragment> getFragment();
}
