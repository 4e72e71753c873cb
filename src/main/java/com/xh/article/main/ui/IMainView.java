package com.xh.article.main.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 主界面
 */
public interface IMainView extends IBaseView {
    /**
     * 作业角标，num 为 0 时隐藏
     */
    void setTaskNum(boolean success, long num);
}
