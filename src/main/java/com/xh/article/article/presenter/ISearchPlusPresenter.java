/*
 * Declares a search presenter with both a scope and a filter. Each is set by an int, and a scope
 * int can be turned into display text. History can be read or cleared.
 */
package com.xh.article.article.presenter;

import com.xh.article.article.bean.SearchHistoryEntity;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

public interface ISearchPlusPresenter extends IBasePresenter {

    String getScopeStr(int searchScope);

    void setSearchScope(int searchScope);

    String getFilterStr(int searchScope);

    void setSearchFilter(int searchFilter);

    List<SearchHistoryEntity> getHistoryDatas();

    void clearHistory();

    void search(String keyword);

    void getSearchResult(boolean isLoadMore);

}
