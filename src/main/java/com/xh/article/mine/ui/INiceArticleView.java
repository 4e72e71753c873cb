/*
 * Calls the collected fine-articles list takes: a page with its load-more flag and total, the end
 * of a refresh, and failure or toast messages.
 */
package com.xh.article.mine.ui;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 收藏的美文
 */
public interface INiceArticleView extends IBaseView {

    void setCollectionArticle(boolean canLoadMore, long total, List<ColumnArticleEntity> list);

    void resetRefreshLayout();

    void requestFailed(String... msg);

    void showToast(String content);
}
