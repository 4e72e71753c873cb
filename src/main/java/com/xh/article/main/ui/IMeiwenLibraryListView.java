/*
 * View contract for a column list page: a presenter supplies the column entity for display and any
 * filter items.
 */
package com.xh.article.main.ui;

import com.xh.article.article.bean.ColumnEntity;
import com.xh.common.widget.ColunmSubPop;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 美文库栏目列表页
 */
public interface IMeiwenLibraryListView extends IBaseView {

    void setData(ColumnEntity entity);

    /**
     * 栏目筛选项，null 表示不能筛选
     */
    void setFilterDatas(List<ColunmSubPop.ItemBean> datas);
}
