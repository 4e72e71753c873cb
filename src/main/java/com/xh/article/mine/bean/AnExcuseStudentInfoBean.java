/*
 * Identifies one student by an int user id and a class id held as a string; TimeManagementReqBean2
 * sends a list of these.
 */
package com.xh.article.mine.bean;

/**
 * A student selected for a mute or self-training limit.
 */
public class AnExcuseStudentInfoBean {
    private int studentId;
    private String classId;

    public AnExcuseStudentInfoBean() {
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
