package com.xh.article.mine.ui;

import com.xh.article.article.bean.CommentBean;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 收藏评论 / 退回的评论
 */
public interface ICollectCommentView extends IBaseView {

    /**
     * collectEmpty picks the "no collection" placeholder instead of the plain empty one.
     */
    void setCollectionArticle(boolean hasMore, boolean collectEmpty, long totalCount, List<CommentBean> articleEntities);

    void resetRefreshLayout();

    void requestFailed(String... msg);

    void showToast(String msg);
}
