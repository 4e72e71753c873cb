/*
 * Loads the current user's collected articles one page at a time into mList, from the server when
 * online and from the local cache when offline. getCollectionArticle reloads from page 1 and
 * loadMoreCollectionArticle asks for the page after mPage. Both end in setData, which stores the
 * page, empties the list on page 1, appends the rows and pushes the total and a copy of the list
 * to the view.
 */
package com.xh.article.mine.presenter.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mine.bean.PersonalArticleOutPut;
import com.xh.article.mine.model.ICollectionModel;
import com.xh.article.mine.model.impl.CollectionModel;
import com.xh.article.mine.ui.ICollectionView;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的感想: pages of 10 from the server, the cached rows when offline.
 */
public class CollectionPresenter extends XhBasePresenter<ICollectionView> {
    private static final int PAGE_SIZE = 10;
    private ICollectionModel mModel = new CollectionModel();
    private List<ArticleEntity> mList = new ArrayList<>();
    /**
     * Pages start at 1.
     */
    private int mPage = 1;

    public void getCollectionArticle() {
        load(1);
    }

    public void loadMoreCollectionArticle() {
        // mPage moves only when a page is delivered, so after a failed request this asks for the
        // same page again.
        load(mPage + 1);
    }

    private void load(final int page) {
        if (!CommonUtil.isOnLineState()) {
            // Offline: the cache is read by row offset.
            List<ArticleEntity> rows = mModel.getCollectionArticleDb(page == 1 ? 0 : mList.size());
            // With no page count offline, a read of 10 or more rows is taken to mean another page
            // may exist.
            setData(page, rows, rows.size() >= PAGE_SIZE, mModel.getTotalCountDb());
            return;
        }
        mModel.getCollectionArticleReq(CommonUtil.getUserId(), page, PAGE_SIZE, new XHRequestCallBack.HttpCallBack<PersonalArticleOutPut>() {
            @Override
            public void success(PersonalArticleOutPut out) {
                // A null data list becomes an empty page, so setData can always append.
                List<ArticleEntity> rows = out.getData() == null ? new ArrayList<>() : out.getData();
                // For example, page 1 of 4 reports more to load, and page 4 of 4 does not.
                setData(page, rows, page < out.getTotalPage(), out.getTotalCount());
            }

            @Override
            public void failed(int code, String msg) {
                // On failure the list and page number are left untouched.
                if (mView != null) mView.requestFailed(String.valueOf(code), msg, getBusinessErrorMsg(), getHttpMsg());
            }
        });
    }

    private void setData(int page, List<ArticleEntity> rows, boolean hasMore, long total) {
        mPage = page;
        if (page == 1) mList.clear();
        mList.addAll(rows);
        if (mView != null) {
            mView.setTotalCount(total);
            // The view receives a copy, not mList itself, so later appends don't change what it
            // holds.
            mView.setCollectionArticle(hasMore, total, new ArrayList<>(mList));
        }
    }
}
