/*
 * One call: the student-management screen receives the teacher's official classes to build its
 * tabs.
 */
package com.xh.article.mine.ui;

import com.xh.article.mine.bean.clazz.OfficialClazzEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 学生管理
 */
public interface IStudentManagementView extends IBaseView {

    void setStudentClassList(List<OfficialClazzEntity> student_class_list);
}
