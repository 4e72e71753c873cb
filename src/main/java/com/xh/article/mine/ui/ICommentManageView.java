package com.xh.article.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 评论管理
 */
public interface ICommentManageView extends IBaseView {
}
