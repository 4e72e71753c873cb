/*
 * Loads the current user's collected writing materials one page at a time into mList, from the
 * server when online and from the local cache when offline. getCollectionArticle reloads from page
 * 1 and loadMoreCollectionArticle asks for the page after mPage. Both feed setData, which stores
 * the page, empties the list on page 1, appends the rows and hands the view a copy with the total.
 */
package com.xh.article.mine.presenter.impl;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.article.bean.ColumnArticleOutPut;
import com.xh.article.mine.model.ICompositionMaterialModel;
import com.xh.article.mine.model.impl.CompositionMaterialModel;
import com.xh.article.mine.ui.ICompositionMaterialView;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的作文素材: pages of 10 from the server, the cached rows when offline.
 */
public class CompositionMaterialPresenter extends XhBasePresenter<ICompositionMaterialView> {
    private static final int PAGE_SIZE = 10;
    private ICompositionMaterialModel mModel = new CompositionMaterialModel();
    private List<ColumnArticleEntity> mList = new ArrayList<>();
    private int mPage = 1;

    public void getCollectionArticle() {
        load(1);
    }

    public void loadMoreCollectionArticle() {
        load(mPage + 1);
    }

    private void load(final int page) {
        if (!CommonUtil.isOnLineState()) {
            // The first argument is always 0 here. The second is the row offset: 0 for page 1,
            // otherwise the number of rows already held.
            List<ColumnArticleEntity> rows = mModel.getCollectionArticleDb(0, page == 1 ? 0 : mList.size());
            // A read of at least 10 rows is taken offline to mean more may follow.
            setData(page, rows, rows.size() >= PAGE_SIZE, mModel.getTotalCountDb());
            return;
        }
        mModel.getCollectionArticleReq(CommonUtil.getUserId(), page, PAGE_SIZE, new XHRequestCallBack.HttpCallBack<ColumnArticleOutPut>() {
            @Override
            public void success(ColumnArticleOutPut out) {
                // The rows come from the question-article list, and a null list counts as an empty
                // page.
                List<ColumnArticleEntity> rows = out.getQuestionArticleResponseList() == null
                        ? new ArrayList<>() : out.getQuestionArticleResponseList();
                // For example, page 2 of 2 reports nothing more to load.
                setData(page, rows, page < out.getTotalPage(), out.getTotalCount());
            }

            @Override
            public void failed(int code, String msg) {
                // On failure this page shows a toast and resets the refresh layout, instead of
                // calling requestFailed; the list and page stay as they were.
                AppUtils.showToast(String.valueOf(code), msg, getBusinessErrorMsg(), getHttpMsg());
                if (mView != null) mView.resetRefreshLayout();
            }
        });
    }

    private void setData(int page, List<ColumnArticleEntity> rows, boolean hasMore, long total) {
        mPage = page;
        if (page == 1) mList.clear();
        mList.addAll(rows);
        // The view receives a copy, so later appends to mList don't alter it.
        if (mView != null) mView.setCollectionArticle(hasMore, total, new ArrayList<>(mList));
    }
}
