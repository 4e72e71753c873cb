/*
 * Loads the user's collected articles one page at a time into mList, from the server when online
 * and from the local cache when offline. getCollectionArticle starts at page 1 and
 * loadMoreCollectionArticle asks for the page after mPage. Both end in setData, which records the
 * page, empties the list on page 1, appends the rows and gives the view a copy and the total.
 */
package com.xh.article.mine.presenter.impl;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.article.bean.ColumnArticleOutPut;
import com.xh.article.mine.model.INiceArticleModel;
import com.xh.article.mine.model.impl.NiceArticleModel;
import com.xh.article.mine.ui.INiceArticleView;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的美文: pages of 10 from the server, the cached rows when offline.
 */
public class NiceArticlePresenter extends XhBasePresenter<INiceArticleView> {
    private static final int PAGE_SIZE = 10;
    private INiceArticleModel mModel = new NiceArticleModel();
    private List<ColumnArticleEntity> mList = new ArrayList<>();
    private int mPage = 1;

    public void getCollectionArticle() {
        load(1);
    }

    public void loadMoreCollectionArticle() {
        load(mPage + 1);
    }

    private void load(final int page) {
        // The model takes the user id as a string.
        String userId = String.valueOf(CommonUtil.getUserId());
        if (!CommonUtil.isOnLineState()) {
            // The cache is read by user id and row offset: 0 for page 1, otherwise the number of
            // rows already held.
            List<ColumnArticleEntity> rows = mModel.getCollectionArticleDb(userId, page == 1 ? 0 : mList.size());
            // A read of 10 or more rows is taken offline to mean more may follow.
            setData(page, rows, rows.size() >= PAGE_SIZE, mModel.getTotalCountDb());
            return;
        }
        mModel.getCollectionArticleReq(userId, page, PAGE_SIZE, new XHRequestCallBack.HttpCallBack<ColumnArticleOutPut>() {
            @Override
            public void success(ColumnArticleOutPut out) {
                // The rows come from the question-article list, and null counts as an empty page.
                List<ColumnArticleEntity> rows = out.getQuestionArticleResponseList() == null
                        ? new ArrayList<>() : out.getQuestionArticleResponseList();
                // For example, page 1 of 2 reports more to load.
                setData(page, rows, page < out.getTotalPage(), out.getTotalCount());
            }

            @Override
            public void failed(int code, String msg) {
                // The list and page number stay as they were when the request fails.
                if (mView != null) mView.requestFailed(String.valueOf(code), msg, getBusinessErrorMsg(), getHttpMsg());
            }
        });
    }

    private void setData(int page, List<ColumnArticleEntity> rows, boolean hasMore, long total) {
        mPage = page;
        if (page == 1) mList.clear();
        mList.addAll(rows);
        // The view receives a copy, so later pages appended to mList don't alter it.
        if (mView != null) mView.setCollectionArticle(hasMore, total, new ArrayList<>(mList));
    }
}
