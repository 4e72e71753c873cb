package com.xh.article.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 个人习作
 */
public interface IPersonalAssignmentView extends IBaseView {
}
