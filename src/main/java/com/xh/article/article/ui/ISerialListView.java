/*
 * Single callback that delivers pages of ColumnArticleEntity to the serial list, as a first page
 * or a load-more.
 */
package com.xh.article.article.ui;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * @Description: 连载列表
 */
public interface ISerialListView extends IBaseView {
    void updataList(boolean isLoadMore, List<ColumnArticleEntity> data);
}
