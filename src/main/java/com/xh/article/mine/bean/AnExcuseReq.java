/*
 * Plain request holder that carries a list of student entries together with a day count, a
 * teacher's id and name, a user type and a self-training count, with no logic of its own. It can
 * be built empty and filled through setters, or filled in one call through the six-argument
 * constructor.
 */
package com.xh.article.mine.bean;

import java.util.List;

public class AnExcuseReq {
    List<AnExcuseStudentInfoBean> studentList;
    long forbidDay;
    long teacherId;
    String teacherName;
    long userType;

    public long getSelfTrainingTimes() {
        return selfTrainingTimes;
    }

    public void setSelfTrainingTimes(long selfTrainingTimes) {
        this.selfTrainingTimes = selfTrainingTimes;
    }

    /**
     * Declared after its accessors; field order has no effect in Java, and the full constructor
     * sets it last, after userType.
     */
    long selfTrainingTimes;

    /**
     * Leaves every long field at 0 and the list and teacher name at null until a setter assigns
     * them.
     */
    public AnExcuseReq() {
    }

    public List<AnExcuseStudentInfoBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<AnExcuseStudentInfoBean> studentList) {
        this.studentList = studentList;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public long getUserType() {
        return userType;
    }

    public void setUserType(long userType) {
        this.userType = userType;
    }

    public long getForbidDay() {
        return forbidDay;
    }

    public void setForbidDay(long forbidDay) {
        this.forbidDay = forbidDay;
    }

    /**
     * Argument order differs from the getter order, so callers must pass forbidDay second and
     * selfTrainingTimes last.
     */
    public AnExcuseReq(List<AnExcuseStudentInfoBean> studentList, long forbidDay, long teacherId, String teacherName, long userType, long selfTrainingTimes) {
        this.studentList = studentList;
        this.forbidDay = forbidDay;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.userType = userType;
        this.selfTrainingTimes = selfTrainingTimes;
    }
}
