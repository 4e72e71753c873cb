/*
 * Calls a collected-articles list screen takes: the total count, a page of articles with whether
 * more can load, the end of a refresh, and failure or toast messages.
 */
package com.xh.article.mine.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 收藏的感想
 */
public interface ICollectionView extends IBaseView {

    void setTotalCount(long count);

    void setCollectionArticle(boolean hasMore, long totalCount, List<ArticleEntity> articleEntities);

    void resetRefreshLayout();

    void requestFailed(String... msg);

    void showToast(String msg);
}
