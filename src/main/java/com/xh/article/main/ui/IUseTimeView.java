/*
 * View contract that receives BubbleInfo once its count has loaded successfully.
 */
package com.xh.article.main.ui;

import com.xh.article.mission.bean.BubbleInfo;
import com.xh.xhcore.common.base.IBaseView;

/**
 * 使用时长用完页
 */
public interface IUseTimeView extends IBaseView {
    void updateCountLoadSuccess(BubbleInfo bubbleInfo);
}
