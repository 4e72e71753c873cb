/*
 * Callbacks for a paged article list: pages of results arrive through updataList, a single row
 * changes through notifyItem, and onFail lets the view stop loading. AllQuotesActivity reads
 * notifyItem's int as an action code on its last tapped row.
 */
package com.xh.article.article.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface IAllQuotesView extends IBaseView {
    void updataList(boolean isLoadMore, List<ArticleEntity> data);

    void notifyItem(int position);

    void onFail();
}
