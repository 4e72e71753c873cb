/*
 * Calls a collected or returned articles list takes: a page with whether more exists and the
 * total, the end of load-more or refresh, and failure or toast messages.
 */
package com.xh.article.mine.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 收藏的作文 / 退回的文章
 */
public interface IGuidedWriteView extends IBaseView {

    void setCollectionArticle(boolean hasMoreData, boolean cancelAll, long countAll, List<ArticleEntity> articleEntities);

    void loadMoreEnd();

    void resetRefreshLayout();

    void requestFailed(String... msg);

    void showToast(String msg);
}
