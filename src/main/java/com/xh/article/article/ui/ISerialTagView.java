package com.xh.article.article.ui;

import com.xh.article.bean.SerialTagEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * @Description: 连载列表
 */
public interface ISerialTagView extends IBaseView {
    /**
     * selectPosition is the index in data of the tag to show as selected.
     */
    void updataList(boolean isLoadMore, List<SerialTagEntity> data, int selectPosition);

    /**
     * 弹出编辑提醒弹窗
     */
    void showEditTipDialog();
}
