package com.xh.article.main.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 佳作
 */
public interface IAssignmentsView extends IBaseView {
    /**
     * 待批改数量
     */
    void setUnCorrectInfo(int num);
}
