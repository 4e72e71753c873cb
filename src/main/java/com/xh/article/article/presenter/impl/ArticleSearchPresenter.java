/*
 * Runs a keyword search over articles with a title or author filter, pages through the results,
 * and keeps per-user search history in the local database. search rejects an empty keyword, saves
 * history, shows the result layout and loads page 1. getSearchResult then reuses mKeyword and
 * mSearchFilter, and checks mCurrentPage against mTotalPage, so later load-more calls continue the
 * same query. History rows for this screen carry scope 0 and the current filter. Both reads and
 * writes are limited to the signed-in user's id.
 */
package com.xh.article.article.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.SearchHistoryEntity;
import com.xh.article.article.model.IArticleSearchModel;
import com.xh.article.article.model.impl.ArticleSearchModel;
import com.xh.article.article.presenter.IArticleSearchPresenter;
import com.xh.article.article.ui.IArticleSearchView;
import com.xh.article.bean.request.SearchInputDTO;
import com.xh.article.greendao.SearchHistoryEntityDao;
import com.xh.common.db.DBUtil;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 范文搜索：按标题(1)或作者(4)搜索，记录搜索历史（mScope 为 0 的历史属于本页）。
 */
public class ArticleSearchPresenter extends XhBasePresenter<IArticleSearchView> implements IArticleSearchPresenter {
    private IArticleSearchModel mModel;
    /**
     * getFilterStr maps 4 to the author label and any other value to the title label, so only 4
     * selects the author wording.
     */
    private int mSearchFilter = 1;
    private String mKeyword;
    private int mCurrentPage = 1;
    /**
     * mTotalPage starts at 0, so a load-more is refused until a search has succeeded and reported
     * a total.
     */
    private int mTotalPage = 0;

    public ArticleSearchPresenter() {
        mModel = new ArticleSearchModel();
    }

    @Override
    public void initData(Intent intent) {
        mSearchFilter = 1;
        // Resets only the filter and keyword. The page counters keep their values until the next
        // page-1 search overwrites mCurrentPage.
        mKeyword = null;
    }

    @Override
    public void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            AppUtils.showToast("请输入搜索内容");
            return;
        }
        mKeyword = keyword;
        // History is saved before the request, so the keyword is recorded even if the search then
        // fails.
        saveHistory(keyword);
        if (mView != null) {
            mView.showResultLayout(true);
        }
        getSearchResult(false);
    }

    @Override
    public void getSearchResult(final boolean isLoadMore) {
        // With no keyword, the refresh layout is reset so its pull indicator stops, and no request
        // is sent.
        if (TextUtils.isEmpty(mKeyword)) {
            if (mView != null) {
                mView.resetRefreshLayout();
            }
            return;
        }
        if (isLoadMore) {
            // For example, with mCurrentPage 2 and mTotalPage 2, the next page would be 3, which
            // is greater than 2, so the no-more-data toast shows and nothing is sent.
            if (mCurrentPage + 1 > mTotalPage) {
                if (mView != null) {
                    mView.resetRefreshLayout();
                }
                AppUtils.showToast(CommonUtil.getString(R.string.msg_no_more_data));
                return;
            }
        }
        final int page = isLoadMore ? mCurrentPage + 1 : 1;
        SearchInputDTO inputDTO = new SearchInputDTO().setPage(page).setSearchType(mSearchFilter).setSearchContent(mKeyword);
        mModel.articleSearch(inputDTO, new CallBack<BaseResponse<ArticleEntity>>() {
            @Override
            public void onSuccess(BaseResponse<ArticleEntity> response) {
                // A null response or null data yields an empty list, so the view always gets a
                // non-null list. A null response keeps the previous mTotalPage.
                List<ArticleEntity> list = new ArrayList<>();
                if (response != null) {
                    mTotalPage = response.getTotalPage();
                    if (response.getData() != null) {
                        list = response.getData();
                    }
                }
                // The page advances only on success, so a failed load-more asks for the same page
                // next time.
                mCurrentPage = page;
                if (mView != null) {
                    mView.updateResult(list, isLoadMore);
                }
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                if (mView != null) {
                    mView.resetRefreshLayout();
                    // The view receives the error code as a String along with both messages, and
                    // mCurrentPage is left unchanged.
                    mView.requestFailed(String.valueOf(code), msg, null, businessErrorMsg);
                }
            }
        });
    }

    @Override
    public void setSearchFilter(int searchFilter) {
        mSearchFilter = searchFilter;
    }

    @Override
    public String getFilterStr(int searchFilter) {
        return searchFilter == 4 ? CommonUtil.getString(R.string.search_filter_author)
                : CommonUtil.getString(R.string.search_filter_title);
    }

    @Override
    public List<SearchHistoryEntity> getHistoryDatas() {
        // Filters by the current user and scope 0, newest autoId first.
        return DBUtil.getSearchHistoryService().queryBuilder()
                .where(SearchHistoryEntityDao.Properties.UserId.eq(UserInfoUtil.getId()),
                        SearchHistoryEntityDao.Properties.MScope.eq(0))
                .orderDesc(SearchHistoryEntityDao.Properties.AutoId).list();
    }

    @Override
    public void clearHistory() {
        // Deletion goes through the service's deleteAllArticle, and the view then receives null to
        // empty its history list.
        DBUtil.getSearchHistoryService().deleteAllArticle();
        if (mView != null) {
            mView.updateHistory(null);
        }
    }

    /**
     * 同一关键字与条件只留一条，重新搜索时移到最前
     */
    private void saveHistory(String keyword) {
        List<SearchHistoryEntity> same = DBUtil.getSearchHistoryService().queryBuilder()
                .where(SearchHistoryEntityDao.Properties.UserId.eq(UserInfoUtil.getId()),
                        SearchHistoryEntityDao.Properties.MScope.eq(0),
                        SearchHistoryEntityDao.Properties.MKey.eq(keyword),
                        SearchHistoryEntityDao.Properties.MType.eq(mSearchFilter)).list();
        DBUtil.getSearchHistoryService().delete(same);
        // The new row has a null autoId so the database assigns one, and it stores scope 0, the
        // current filter and the user id narrowed to int.
        DBUtil.getSearchHistoryService().insertOrUpdate(new SearchHistoryEntity(null, keyword, 0, mSearchFilter, (int) UserInfoUtil.getId()));
    }
}
