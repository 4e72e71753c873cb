/*
 * Callback the comment screen's presenter uses to ask the whole view to refresh.
 */
package com.xh.article.article.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * @Description: 评论界面
 */
public interface IAllCommentView extends IBaseView {

    void updataView();

}
