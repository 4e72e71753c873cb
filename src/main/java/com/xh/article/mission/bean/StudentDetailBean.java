/*
 * Names one student (user id, name, class and school) as a Serializable object, so it can be
 * passed between screens in an Intent or Bundle.
 */
package com.xh.article.mission.bean;

import java.io.Serializable;

/**
 * The student a detail screen shows.
 */
public class StudentDetailBean implements Serializable {
    /**
     * A primitive int id that is 0 when unset, while the string ids and names stay null until set.
     */
    private int userId;
    private String userName;
    private String classId;
    private String className;
    private int schoolId;
    private String schoolName;

    /**
     * No-argument constructor; every field is then filled through its setter.
     */
    public StudentDetailBean() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
