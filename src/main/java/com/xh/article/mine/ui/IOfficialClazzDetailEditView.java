/*
 * One call: the official-class member picker replaces its rows with the given members.
 */
package com.xh.article.mine.ui;

import com.xh.article.mine.bean.ClazzDetailOutputDTO;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 行政班成员选择
 */
public interface IOfficialClazzDetailEditView extends IBaseView {

    void updateList(List<ClazzDetailOutputDTO> list);
}
