package com.xh.article.main.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 作文
 */
public interface ICompositionView extends IBaseView {
    /**
     * 待批改数量
     */
    void setUnCorrectInfo(int num);
}
