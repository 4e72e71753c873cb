package com.xh.article.article.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Presenter for the all-quotes list. getData takes a scope, a level and a load-more flag.
 */
public interface IAllQuotesPresenter extends IBasePresenter {

    void getData(int scope, int level, boolean isLoadMore);

    String[] getTitles();

    String getArticleTitle();

    int getArticleType();

    void updateReadStatus(String articleId, int position);
}
