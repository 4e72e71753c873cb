package com.xh.article.article.ui;

import com.xh.article.bean.SerialTagEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * @Description: 连载列表
 */
public interface ISerialTagView extends IBaseView {
    /**
     * totalCount is the number of serials to show in the count label.
     */
    void updataList(boolean isLoadMore, List<SerialTagEntity> data, int totalCount);

    /**
     * 弹出编辑提醒弹窗
     */
    void showEditTipDialog();
}
