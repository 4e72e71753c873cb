/*
 * Calls a comment-management list takes: redraw one comment or row, replace or append a page as
 * isLoadMore says, and end the refresh.
 */
package com.xh.article.mine.ui;

import com.xh.article.article.bean.CommentBean;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 评论管理列表页
 */
public interface ICommentManagePageView extends IBaseView {

    void notifyItem(CommentBean item);

    void updataList(boolean isLoadMore, List<CommentBean> data);

    void resetRefreshLayout();

    void notifyUi(int position);
}
