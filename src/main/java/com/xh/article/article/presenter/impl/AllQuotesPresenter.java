/*
 * Loads pages of articles that quote one original article, identified by the Intent's "id" extra,
 * and hands them to the view. getData works out the target page and asks the model with the fixed
 * article type. It advances mCurrentPage only on success, so a failed load-more retries the same
 * page. The total count is read from shared preferences keyed by the original id, and opening an
 * item writes a read-history row.
 */
package com.xh.article.article.presenter.impl;

import android.content.Intent;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.ReadHistory;
import com.xh.article.article.model.IAllQuotesModel;
import com.xh.article.article.model.impl.AllQuotesModel;
import com.xh.article.article.presenter.IAllQuotesPresenter;
import com.xh.article.article.ui.IAllQuotesView;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.util.AppUtils;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.List;

/**
 * 更多人赏析：引用同一原文（intent 的 "id"）的赏析文章，分页加载。
 */
public class AllQuotesPresenter extends XhBasePresenter<IAllQuotesView> implements IAllQuotesPresenter {
    /**
     * 赏析文章
     */
    private static final int ARTICLE_TYPE = 1;
    private IAllQuotesModel mModel;
    private String mOriginalId;
    /**
     * Holds the last page that loaded successfully, starting at 1.
     */
    private int mCurrentPage = 1;

    public AllQuotesPresenter(Intent intent) {
        mModel = new AllQuotesModel();
        mOriginalId = intent.getStringExtra("id");
    }

    /**
     * scope、level 为列表的筛选条件，isLoadMore 为 true 时加载下一页
     */
    @Override
    public void getData(int scope, int level, final boolean isLoadMore) {
        // For example, after pages 1 and 2 have loaded, mCurrentPage is 2 and a load-more requests
        // page 3, while a refresh always requests page 1.
        final int page = isLoadMore ? mCurrentPage + 1 : 1;
        mModel.getArticles(mOriginalId, scope, ARTICLE_TYPE, level, page, new CallBack<List<ArticleEntity>>() {
            @Override
            public void onSuccess(List<ArticleEntity> result) {
                mCurrentPage = page;
                if (mView != null) {
                    mView.updataList(isLoadMore, result);
                }
            }

            @Override
            public void onFail(int code, String msg, String businessErrorMsg) {
                // 首页无数据时清空列表，其余失败只提示
                if (mView != null) {
                    // Code -1 on the first page passes a null list with isLoadMore false. Every
                    // other failure calls onFail on the view instead.
                    if (code == -1 && !isLoadMore) {
                        mView.updataList(false, null);
                    } else {
                        mView.onFail();
                    }
                }
                // The toast runs on every failure, including the empty first page, and even when
                // no view is attached.
                AppUtils.showToast(msg);
            }
        });
    }

    @Override
    public String[] getTitles() {
        return new String[]{getArticleTitle()};
    }

    @Override
    public String getArticleTitle() {
        return "更多人赏析";
    }

    @Override
    public int getArticleType() {
        return ARTICLE_TYPE;
    }

    public int getResourceType() {
        return 100;
    }

    /**
     * 引用总数，由请求成功时记下
     */
    public int getTotalCount() {
        // The key is "QuoteCount_for_" plus the original id, and the count falls back to 0 when
        // nothing is stored.
        return XHSPUtil.get("QuoteCount_for_" + mOriginalId, 0);
    }

    /**
     * 记为已读，列表据阅读记录显示
     */
    @Override
    public void updateReadStatus(String articleId, int position) {
        // Only the read-history row is written; position is not used, and the view is not notified
        // here, unlike LevelsPresenter.
        DBUtil.getReadHistoryService().insertOrUpdate(new ReadHistory(articleId));
    }
}
