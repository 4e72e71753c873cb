/*
 * Comment list contract: pages of CommentBean arrive through updataCommnets, rows go by index via
 * removeItem, and showInputDialog opens input for one comment, beside calls resetting the refresh
 * layout and input.
 */
package com.xh.article.article.ui;

import com.xh.article.article.bean.CommentBean;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * @Description: 评论
 */
public interface ICommentPageView extends IBaseView {

    void resetRefreshLayout();

    void updataCommnets(boolean isLoadMore, List<CommentBean> values);

    void removeItem(int position);

    void showInputDialog(CommentBean comment);

    void resetCommnetContent();

    void uploadSuccess();
}
