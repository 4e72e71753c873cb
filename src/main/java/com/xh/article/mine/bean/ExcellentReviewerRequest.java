/*
 * Request body that sets or clears a student's delegate role in one class, naming both the student
 * and the teacher by id and name.
 */
package com.xh.article.mine.bean;

/**
 * Body of EXCELLENT_REVIEWER: makes a student a delegate or not.
 */
public class ExcellentReviewerRequest {
    /**
     * The role is held as a string; its accepted values come from the caller and the server, not
     * from this class.
     */
    private String character;
    /**
     * The class id is a string here, as in AnExcuseStudentInfoBean, while
     * GetStudentManagementReqBean uses an int.
     */
    private String classId;
    private int studentId;
    private String studentName;
    private int teacherId;
    private String teacherName;
    /**
     * A plain int with no range check; it holds 0 if never set.
     */
    private int userType;

    public ExcellentReviewerRequest() {
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
