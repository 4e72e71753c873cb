/*
 * One call: the excerpt or note detail screen redraws from the given MarkEntity.
 */
package com.xh.article.mine.ui;

import com.xh.article.bean.MarkEntity;
import com.xh.xhcore.common.base.IBaseView;

/**
 * 摘录/感想详情
 */
public interface IMarkDetailView extends IBaseView {

    void updateView(MarkEntity entity);
}
