/*
 * Loads one page at a time of either the user's collected compositions (flag 0) or their returned
 * articles of article type flag, keeping every loaded page in mList. getCollectionArticle starts
 * at page 1 and loadMoreCollectionArticle asks for mPage + 1. load picks the cache or the server
 * by online state and picks the collection or the returned-article call by getPageType. setData
 * merges the rows and tells the view whether more pages exist. initArgFromBundle must run before
 * loading, because mFlag drives every choice.
 */
package com.xh.article.mine.presenter.impl;

import android.os.Bundle;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mine.bean.PersonalArticleOutPut;
import com.xh.article.mine.model.IGuidedWriteModel;
import com.xh.article.mine.model.impl.GuidedWriteModel;
import com.xh.article.mine.ui.IGuidedWriteView;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的作文 (flag 0) or 退回的文章 of article type flag. Pages of 10; the cache when offline.
 */
public class GuidedWritePresenter extends XhBasePresenter<IGuidedWriteView> {
    private static final int PAGE_SIZE = 10;
    private IGuidedWriteModel mModel = new GuidedWriteModel();
    private List<ArticleEntity> mList = new ArrayList<>();
    private int mPage = 1;
    /**
     * 0 selects the collection; any other value is passed on as the article type of the returned
     * articles.
     */
    private int mFlag;

    public void initArgFromBundle(Bundle args) {
        // With no bundle, the flag stays 0 and the page shows the collection.
        if (args != null) mFlag = args.getInt("flag", 0);
    }

    /**
     * True for the collection page, false for returned articles.
     */
    public boolean getPageType() {
        return mFlag == 0;
    }

    /**
     * Returned articles are shielded: students can't open them.
     */
    public boolean isShield() {
        return mFlag != 0;
    }

    public void getCollectionArticle() {
        load(1);
    }

    public void loadMoreCollectionArticle() {
        load(mPage + 1);
    }

    private void load(final int page) {
        // The user id is read once per load and used for both the cache query and the request.
        int userId = CommonUtil.getUserId();
        if (!CommonUtil.isOnLineState()) {
            // For example, with 10 rows held the next cache read starts at row 10.
            int offset = page == 1 ? 0 : mList.size();
            List<ArticleEntity> rows = getPageType() ? mModel.getCollectionArticleDb(offset)
                    : mModel.getBlockArticleDb(userId, mFlag, offset);
            setData(page, rows, rows.size() >= PAGE_SIZE,
                    mModel.getTotalCountDb(getPageType() ? "getGuidedWriteReq" : "getBlockArticleReq"));
            return;
        }
        XHRequestCallBack.HttpCallBack<PersonalArticleOutPut> callBack = new XHRequestCallBack.HttpCallBack<PersonalArticleOutPut>() {
            @Override
            public void success(PersonalArticleOutPut out) {
                // A null data list is treated as an empty page.
                List<ArticleEntity> rows = out.getData() == null ? new ArrayList<>() : out.getData();
                // For example, page 3 of 3 reports nothing more to load.
                setData(page, rows, page < out.getTotalPage(), out.getTotalCount());
            }

            @Override
            public void failed(int code, String msg) {
                // The list and page number stay unchanged on failure.
                if (mView != null) mView.requestFailed(String.valueOf(code), msg, getBusinessErrorMsg(), getHttpMsg());
            }
        };
        if (getPageType()) {
            mModel.getCollectionArticleReq(userId, page, PAGE_SIZE, callBack);
        } else {
            // The returned-article request also sends the user's type and the article type in
            // mFlag.
            mModel.getBlockArticleReq(userId, UserInfoUtil.getUserType(), mFlag, page, PAGE_SIZE, callBack);
        }
    }

    private void setData(int page, List<ArticleEntity> rows, boolean hasMore, long total) {
        mPage = page;
        if (page == 1) mList.clear();
        mList.addAll(rows);
        if (mView != null) {
            mView.setCollectionArticle(hasMore, getPageType(), total, new ArrayList<>(mList));
            // loadMoreEnd follows the list update whenever no further page exists, both online and
            // offline.
            if (!hasMore) mView.loadMoreEnd();
        }
    }
}
