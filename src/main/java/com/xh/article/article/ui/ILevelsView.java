/*
 * Paged ArticleEntity list contract whose updataList also carries a total count; updataTotalCount
 * changes the count alone, and refreshData asks the view to reload.
 */
package com.xh.article.article.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * @Description: 文章界面
 */
public interface ILevelsView extends IBaseView {
    void updataList(boolean isLoadMore, List<ArticleEntity> data, int totalCount);

    void notifyItem(int position);

    void resetRefreshLayout();

    void refreshData();

    void updataTotalCount(int totalCount);
}
