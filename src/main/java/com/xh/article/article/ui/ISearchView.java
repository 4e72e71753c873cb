/*
 * Search results arrive with a type code and a long total beside the page; setTitle supplies both
 * a title and an introduction text.
 */
package com.xh.article.article.ui;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface ISearchView extends IBaseView {
    void setSearchContent(boolean isLoadmore, int type, long total, List<ColumnArticleEntity> data);

    void setTitle(String title,String introduction);
}
