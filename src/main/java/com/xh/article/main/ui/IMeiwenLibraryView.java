/*
 * View contract for the library home: a presenter supplies section and tag lists, ends refreshing,
 * and shows or hides a bottom shortcut to the last browsed column.
 */
package com.xh.article.main.ui;

import com.xh.article.bean.BrowseHistory;
import com.xh.article.bean.LibraryColumnSection;
import com.xh.article.bean.SerialTagEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 美文库 主界面
 */
public interface IMeiwenLibraryView extends IBaseView {

    void updataList(List<LibraryColumnSection> newDatas, List<SerialTagEntity> datas);

    void hideBottomDirectView();

    /**
     * 底部直达上次浏览的栏目
     */
    void showBottomDirectView(BrowseHistory browseHistory);

    void finishRefresh();
}
