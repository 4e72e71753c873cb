/*
 * Deprecated view contract that receives a student's task detail bean.
 */
package com.xh.article.mission.ui;

import com.xh.article.mission.bean.StudentDetailBean;
import com.xh.xhcore.common.base.IBaseView;

@Deprecated
public interface IStudentDetailView extends IBaseView {
    void setStudentTaskDetail(StudentDetailBean taskDetailBean);
}
