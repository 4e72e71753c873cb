/*
 * Drives the search screen. An optional column passed in the Intent narrows every query.
 * search(key) stores the key, records history, and requests page 1; getSearchResult(true) then
 * pages forward until the server's total page count is reached. Scope and filter are set by the
 * view before searching and feed both the request and the history rows. History is stored per user
 * id, and only for searches made without a column.
 */
package com.xh.article.article.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.appgole.analytics.EventService;
import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.article.article.bean.ColumnArticleOutPut;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.bean.SearchHistoryEntity;
import com.xh.article.article.model.ISearchPlusModel;
import com.xh.article.article.model.impl.SearchPlusModel;
import com.xh.article.article.presenter.ISearchPlusPresenter;
import com.xh.article.article.ui.ISearchPlusView;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.greendao.SearchHistoryEntityDao;
import com.xh.common.constants.Constants;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchPlusPresenter extends XhBasePresenter<ISearchPlusView> implements ISearchPlusPresenter {
    /**
     * Kept so that load-more requests reuse the key of the last search.
     */
    private String lastSearchKey;
    private ColumnEntity mColumnEntity;
    private int mCurrentPage = 1;
    /**
     * Starts at 0, so a load-more before any successful search stops at once (page 2 > 0) without
     * a request.
     */
    private int mTotalPage = 0;
    ISearchPlusModel mModel = new SearchPlusModel();
    private ArticleMaterialContentReqBean mRequest;
    private int searchScope = 100;//默认是美文库
    private int searchFilter = 1;//默认按标题

    public ColumnEntity getColumnEntity() {
        return mColumnEntity;
    }

    public void setColumnEntity(ColumnEntity mColumnEntity) {
        this.mColumnEntity = mColumnEntity;
    }

    public void initData(Intent intent) {
        if (intent == null){
            return;
        }
        Serializable columnSearch = intent.getSerializableExtra("KEY_COLUMN_SEARCH");
        if (columnSearch instanceof ColumnEntity){
            mColumnEntity = (ColumnEntity) columnSearch;
        }
        if (mColumnEntity != null && mView != null){
            mView.updateColumnInfo(mColumnEntity);
        }
    }

    /**
     * An empty or null key only shows a toast; nothing is stored or requested.
     */
    @Override
    public void search(String key) {
        if (!TextUtils.isEmpty(key)){
            updateView(true);
            updataHistory(key);
            lastSearchKey = key;
            AppUtils.showProgress();
            getSearchResult(false);
            EventService.customEvent(1,"搜索:"+lastSearchKey);
        }else{
            AppUtils.showToast("请输入关键词后再试");
        }
    }



    /**
     * Load-more increments the page first and stops, without a request, once it passes mTotalPage;
     * for example with 3 pages, moving from page 3 to 4 only resets the refresh layout. A fresh
     * search always restarts at page 1.
     */
    @Override
    public void getSearchResult(final boolean isLoadMore) {
        if (isLoadMore){
            mCurrentPage += 1;
            if (mCurrentPage > mTotalPage){
                if (mView != null){
                    mView.resetRefreshLayout();
                }
                return;
            }
        }else{
            mCurrentPage = 1;
        }
        mRequest = new ArticleMaterialContentReqBean();
        mRequest.setPage(mCurrentPage);
        mRequest.setPageSize(Constants.PAGE_SIZE);
        mRequest.setUserId((int) UserInfoUtil.getId());
        mRequest.setUserType(UserInfoUtil.getUserType());
        mRequest.setSearchType(searchFilter);
        mRequest.setContent(lastSearchKey);
        mRequest.setClassId(UserInfoUtil.getClassId());
        mRequest.setSchoolId(UserInfoUtil.getSchoolId());
        mRequest.setQuestionSubTypeName(mColumnEntity == null ? "" : mColumnEntity.getQuestionSubTypeName());
        mRequest.setQuestionSubType(mColumnEntity == null ? 0 : mColumnEntity.getQuestionSubType());
        // When a column is set, its user type wins over the selected scope.
        mRequest.setQuestionUserType(mColumnEntity == null ? searchScope:mColumnEntity.getQuestionUserType());//有专栏时优先用专栏的类型

        // Captured so that a failed load-more rolls back only if the page was not changed in the
        // meantime; for example if page 3 fails, the counter goes back to 2 and the next load-more
        // retries 3.
        final int requestedPage = mCurrentPage;
        mModel.search(mRequest, new CallBack<ColumnArticleOutPut>() {
            @Override
            public void onSuccess(ColumnArticleOutPut content) {
                AppUtils.hideProgress();
                // A null response yields an empty list and leaves mTotalPage unchanged.
                List<ColumnArticleEntity> searchResults = new ArrayList<>();
                if (content != null){
                    mTotalPage = content.getTotalPage();
                    searchResults = content.getQuestionArticleResponseList();
                }

                if (mView != null){
                    mView.updateResult(searchResults,isLoadMore,lastSearchKey);
                }
            }

            @Override
            public void onFail(int code, String serverMsg, String errorMsg) {
                AppUtils.hideProgress();
                if (isLoadMore && mCurrentPage == requestedPage){
                    mCurrentPage = requestedPage - 1;
                }
                if (mView != null){
                    mView.requestFailed(String.valueOf(code), serverMsg,null,errorMsg);
                }
            }
        });
    }

    private void updateView(final boolean isShowResult){
        if (mView != null){
            mView.showResultLayout(isShowResult);
        }
    }

    /**
     * Searches inside a column are not recorded; others store the key with the current scope,
     * filter and user id.
     */
    private void updataHistory(String key){
        if (mColumnEntity != null){
            return;
        }
        DBUtil.getSearchHistoryService().insertOrUpdate(new SearchHistoryEntity(null, key, searchScope, searchFilter, (int) UserInfoUtil.getId()));
    }

    /**
     * Runs only while a view is attached: it clears the shown list, then deletes the stored
     * history.
     */
    @Override
    public void clearHistory() {
        if (mView != null) {
            mView.updateHistory(null);
            DBUtil.getSearchHistoryService().deleteAllLibrary();
        }
    }

    /**
     * Returns the current user's entries with a non-zero scope, newest first by AutoId.
     */
    @Override
    public List<SearchHistoryEntity> getHistoryDatas() {
        return DBUtil.getSearchHistoryService().queryBuilder()
                .where(SearchHistoryEntityDao.Properties.UserId.eq(UserInfoUtil.getId()),
                        SearchHistoryEntityDao.Properties.MScope.notEq(0))
                .orderDesc(SearchHistoryEntityDao.Properties.AutoId).list();
    }

    @Override
    public void setSearchFilter(int filter) {
        searchFilter = filter;
    }

    @Override
    public void setSearchScope(int scope) {
        searchScope = scope;
    }

    /**
     * Filters 1 and 2 share the title label; any value outside 1 to 4 gives "unknown".
     */
    @Override
    public String getFilterStr(int filter) {
        String scopeStr = "unknown";
        switch (filter){
            case 1:
            case 2:
                scopeStr = "标题";
                break;
            case 3:
                scopeStr = "录入者";
                break;
            case 4:
                scopeStr = "作者";
                break;
        }
        return scopeStr;
    }

    /**
     * Maps 100, 110 and 120 to their library labels; any other scope gives "unknown".
     */
    @Override
    public String getScopeStr(int scope) {
        String scopeStr = "unknown";
        switch (scope){
            case 100:
                scopeStr = "美文库";
                break;
            case 110:
                scopeStr = "素材库";
                break;
            case 120:
                scopeStr = "我的文库";
                break;
        }
        return scopeStr;
    }

}
