package com.xh.article.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 我的收藏
 */
public interface IMyCollectionView extends IBaseView {
}
