/*
 * Material search contract: the presenter manages the search history, result visibility, the
 * filter and scope popups and the column info, and delivers ColumnArticleEntity result pages
 * through either updateResult overload, the three-argument form also carrying the search term the
 * page belongs to.
 */
package com.xh.article.article.ui;

import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.bean.SearchHistoryEntity;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * @Description: 素材搜索
 */
public interface ISearchPlusView extends IBaseView {
    void showFilterPop();

    void updateHistory(List<SearchHistoryEntity> history);

    void showResultLayout(boolean isShow);

    void resetRefreshLayout();

    /**
     * The three-argument overload also passes searchKey with the results; this one passes none.
     */
    void updateResult(List<ColumnArticleEntity> resuletData, boolean isLoadMore);

    void updateResult(List<ColumnArticleEntity> resuletData, boolean isLoadMore, String searchKey);

    void updateColumnInfo(ColumnEntity columnEntity);

    void showScopePop();
}
