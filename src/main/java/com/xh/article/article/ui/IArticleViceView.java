/*
 * Single callback that hands ColumnArticleEntity pages to the screen, with isLoadMore telling a
 * further page apart from a first load.
 */
package com.xh.article.article.ui;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * @Description: 姊妹文章界面
 */
public interface IArticleViceView extends IBaseView {

    void setArticleContent(boolean isLoadMore, List<ColumnArticleEntity> data);
}
