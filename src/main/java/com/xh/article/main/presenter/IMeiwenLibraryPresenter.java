/*
 * Presenter contract for the library home. initData loads the columns, optionally refreshing them.
 * initDirectUi takes sectioned columns and tags to build the view. jumpToColumn opens a chosen
 * column at its list position.
 */
package com.xh.article.main.presenter;

import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.bean.LibraryColumnSection;
import com.xh.article.bean.SerialTagEntity;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

public interface IMeiwenLibraryPresenter extends IBasePresenter {

    void initData(boolean refresh);

    void initDirectUi(List<LibraryColumnSection> datas, List<SerialTagEntity> tagOutputDTOS);

    void jumpToColumn(ColumnEntity columnEntity,int position);
}
