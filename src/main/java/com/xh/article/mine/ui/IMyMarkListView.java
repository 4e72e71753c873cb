/*
 * Calls the excerpt and note list takes: end the refresh, replace or append a page as isLoadMore
 * says, and drop a deleted row.
 */
package com.xh.article.mine.ui;

import com.xh.article.bean.MarkEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 我的摘录/感想列表
 */
public interface IMyMarkListView extends IBaseView {

    void resetRefreshLayout();

    void updataList(boolean isLoadMore, List<MarkEntity> boolList);

    /**
     * Removes the deleted row at position.
     */
    void notifyItem(int position);
}
