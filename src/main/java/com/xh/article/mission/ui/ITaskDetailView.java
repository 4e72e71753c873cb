/*
 * Task-detail view contract: shows the task, lists its classes with a student total, switches
 * class, and shows modification counts and a dialog of modified students.
 */
package com.xh.article.mission.ui;

import com.xh.article.bean.ClassInfo;
import com.xh.article.bean.ModifyStudents;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface ITaskDetailView extends IBaseView {
    void setWorkDetail(String materialText, String typeName, StudentWorkEntity workEntity);

    /**
     * The only getter here, letting callers read the class id the view currently holds.
     */
    int getClassId();

    /**
     * Gets every class of the task together with the task's total number of students.
     */
    void setTaskObjects(List<ClassInfo> classObjects, int totalNum);

    void changeClass(ClassInfo classInfo);

    /**
     * Takes the not-yet-modified count first and the total count second.
     */
    void showModifyCount(int notModifiedCount,int totalCount);

    void showModifyDetailDialog(ModifyStudents modifyStudents);

    void setStudentObject(String objectName);
}
