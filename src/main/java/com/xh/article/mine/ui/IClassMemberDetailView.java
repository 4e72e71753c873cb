/*
 * Calls a class or custom-group member screen takes: list and name updates flagged by customGroup,
 * the member count, removal of one row, and closing itself.
 */
package com.xh.article.mine.ui;

import com.xh.article.mine.bean.ClazzDetailOutputDTO;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 班级人员详情
 */
public interface IClassMemberDetailView extends IBaseView {

    void killMySelf();

    void updateList(boolean customGroup, List<ClazzDetailOutputDTO> list);

    void setClassName(boolean customGroup, String name);

    void setClassCount(int count);

    void removeItem(int position);
}
