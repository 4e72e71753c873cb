/*
 * Loads the current user's comments one page at a time for the list chosen by the "flag" argument,
 * and keeps every page loaded so far in mList. getCollectionArticle starts again at page 1, and
 * loadMoreCollectionArticle asks for the page after mPage. Both go through load, which reads the
 * local cache by row offset when offline or sends one of two server requests when online. Cache
 * and server results both end in setData, which records the page, empties the list on page 1 and
 * appends otherwise. initArgFromBundle should run before the first load, because mFlag picks the
 * request, the cache query and the count key.
 */
package com.xh.article.mine.presenter.impl;

import android.os.Bundle;

import com.xh.article.article.bean.CommentBean;
import com.xh.article.mine.bean.CollectCommentOutput;
import com.xh.article.mine.model.ICollectCommentModel;
import com.xh.article.mine.model.impl.CollectCommentModel;
import com.xh.article.mine.ui.ICollectCommentView;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的评论 (flag 0) or 退回的评论 (any other flag). Pages of 10; the cache when offline.
 */
public class CollectCommentPresenter extends XhBasePresenter<ICollectCommentView> {
    /**
     * Sent to the server as the page size; offline it is also the threshold for guessing whether
     * more rows follow.
     */
    private static final int PAGE_SIZE = 10;
    private ICollectCommentModel mModel = new CollectCommentModel();
    private List<CommentBean> mList = new ArrayList<>();
    /**
     * The last page put into mList. It changes only when a page arrives, so a failed load-more
     * asks for the same page again.
     */
    private int mPage = 1;
    private int mFlag;

    public void initArgFromBundle(Bundle args) {
        // With no bundle, mFlag stays 0, which selects the collected comments.
        if (args != null) mFlag = args.getInt("flag", 0);
    }

    public void getCollectionArticle() {
        load(1);
    }

    public void loadMoreCollectionArticle() {
        load(mPage + 1);
    }

    private void load(final int page) {
        final boolean collect = mFlag == 0;
        if (!CommonUtil.isOnLineState()) {
            // Page 1 reads from row 0; later pages start after the rows already held, so holding
            // 20 rows gives an offset of 20.
            int offset = page == 1 ? 0 : mList.size();
            List<CommentBean> rows = collect ? mModel.getCollectionArticleDb(offset) : mModel.getBlockCommentDb(offset);
            // Offline there is no page count, so a read of at least 10 rows is taken to mean more
            // may follow.
            setData(page, rows, rows.size() >= PAGE_SIZE,
                    mModel.getTotalCountDb(collect ? "getCollectCommentReq" : "getBlockCommentReq"));
            return;
        }
        XHRequestCallBack.HttpCallBack<CollectCommentOutput> callBack = new XHRequestCallBack.HttpCallBack<CollectCommentOutput>() {
            @Override
            public void success(CollectCommentOutput out) {
                // A null data list counts as an empty page, so setData can append without
                // checking.
                List<CommentBean> rows = out.getData() == null ? new ArrayList<>() : out.getData();
                // For example, page 2 of 3 reports more to load, and page 3 of 3 does not.
                setData(page, rows, page < out.getTotalPage(), out.getTotalCount());
            }

            @Override
            public void failed(int code, String msg) {
                // mList and mPage stay as they were; the view gets the code and message plus the
                // base presenter's business and HTTP messages.
                if (mView != null) mView.requestFailed(String.valueOf(code), msg, getBusinessErrorMsg(), getHttpMsg());
            }
        };
        if (collect) {
            mModel.getCollectionArticleReq(CommonUtil.getUserId(), page, PAGE_SIZE, callBack);
        } else {
            mModel.getBlockCommentReq(String.valueOf(CommonUtil.getUserId()), UserInfoUtil.getUserType(), page, PAGE_SIZE, callBack);
        }
    }

    private void setData(int page, List<CommentBean> rows, boolean hasMore, long total) {
        mPage = page;
        if (page == 1) mList.clear();
        mList.addAll(rows);
        // The view gets a fresh copy, so pages appended to mList later don't change the list it
        // already holds. mFlag == 0 tells it which kind of list it is showing.
        if (mView != null) mView.setCollectionArticle(hasMore, mFlag == 0, total, new ArrayList<>(mList));
    }
}
