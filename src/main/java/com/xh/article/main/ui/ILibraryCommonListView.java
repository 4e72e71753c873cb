/*
 * View contract for a refreshable list of ColumnArticleEntity items, through which a presenter
 * resets the refresh layout and supplies data.
 */
package com.xh.article.main.ui;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 样文库-通用列表
 */
public interface ILibraryCommonListView extends IBaseView {

    void resetRefreshLayout();

    /**
     * addMore 为 true 时追加，否则替换
     */
    void updataList(boolean addMore, List<ColumnArticleEntity> dataList);
}
