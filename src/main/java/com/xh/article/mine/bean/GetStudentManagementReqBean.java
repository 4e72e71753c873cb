/*
 * Query for the students of one class under one teacher. Unlike the string class ids in the
 * request bodies, classId is an int here.
 */
package com.xh.article.mine.bean;

/**
 * Query of a class's students (STUDENT_MANAGEMENT).
 */
public class GetStudentManagementReqBean {
    private int teacherId;
    private int classId;

    public GetStudentManagementReqBean() {
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }
}
