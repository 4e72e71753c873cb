package com.xh.article.mission.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface ICorrectPageView extends IBaseView {

    void updataTotalCount(int totalCount);

    /**
     * Each list update also passes the total count on to the view.
     */
    void updataList(boolean isLoadMore, List<ArticleEntity> list, int totalCount);

    void resetRefreshLayout();
}
