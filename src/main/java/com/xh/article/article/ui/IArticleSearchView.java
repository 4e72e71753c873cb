/*
 * Search screen contract: the presenter fills the history list, switches between the history and
 * result layouts with showResultLayout, and delivers result pages with updateResult, whose
 * isLoadMore flag marks a further page.
 */
package com.xh.article.article.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.SearchHistoryEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * @Description: 特级文章搜索
 */
public interface IArticleSearchView extends IBaseView {
    void showFilterPop();

    void updateHistory(List<SearchHistoryEntity> history);

    void showResultLayout(boolean isShow);

    void resetRefreshLayout();

    void updateResult(List<ArticleEntity> resuletData, boolean isLoadMore);
}
