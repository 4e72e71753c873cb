/*
 * Task-list view contract without batch actions: takes submission counts, article pages with a
 * has-more flag, and refresh resets.
 */
package com.xh.article.mission.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface INoBatchTaskListView extends IBaseView {
    void setNotSubmit(int count, int submitCount, int total);

    void setWorkDetailList(boolean hasMore, List<ArticleEntity> articles);

    void resetRefreshLayout();
}
