/*
 * Declares a search presenter set up from an Intent: keyword search with a load-more flag, filter
 * text per scope, and history read or cleared.
 */
package com.xh.article.article.presenter;

import android.content.Intent;

import com.xh.article.article.bean.SearchHistoryEntity;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

public interface IArticleSearchPresenter extends IBasePresenter {

    void initData(Intent intent);

    void getSearchResult(boolean isLoadMore);

    void setSearchFilter(int searchFilter);

    String getFilterStr(int searchScope);

    List<SearchHistoryEntity> getHistoryDatas();

    void clearHistory();

    void search(String keyword);
}
