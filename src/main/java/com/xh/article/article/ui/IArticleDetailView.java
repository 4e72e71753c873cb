package com.xh.article.article.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * @Description: 文章界面
 */
public interface IArticleDetailView extends IBaseView {

}
