/*
 * Calls StuManagementPresenter makes on the student list: show rows, reset the selection, toggle
 * the manage bar on an empty selection, recheck select-all, and redraw one row.
 */
package com.xh.article.mine.ui;

import com.xh.article.mine.bean.StudentDetailsAZBean;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 学生管理列表页
 */
public interface IStuManagementView extends IBaseView {

    void setClazzDetails(List<StudentDetailsAZBean> studentAZList);

    void initSelect();

    void showManageView(boolean selectNUll);

    void checkSelectAll();

    void notifyItem(int position);
}
