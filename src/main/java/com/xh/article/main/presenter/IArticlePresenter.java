/*
 * Presenter contract for the article screen, exposing a trigger to load article columns, the
 * loaded column list, and the fragments the screen shows.
 */
package com.xh.article.main.presenter;

import androidx.fragment.app.Fragment;

import com.xh.article.article.bean.ArticleColumnEntity;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface IArticlePresenter extends IBasePresenter {

    List<ArticleColumnEntity> getArticleColumnEntityList();

    void getArticleColumn();

    ArrayList<Fragment> getFragment();
}
