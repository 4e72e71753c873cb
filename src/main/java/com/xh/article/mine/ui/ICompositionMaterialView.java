/*
 * Calls the collected composition-material list takes: a page with its load-more switch and
 * collected count, the end of a refresh, and toasts.
 */
package com.xh.article.mine.ui;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 收藏的作文素材
 */
public interface ICompositionMaterialView extends IBaseView {

    void setCollectionArticle(boolean enableLoadMore, long collectCount, List<ColumnArticleEntity> newData);

    void resetRefreshLayout();

    void showToast(String msg);
}
