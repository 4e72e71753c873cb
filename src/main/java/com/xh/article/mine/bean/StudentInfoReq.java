/*
 * One student entry for AllStudentInfoReq: the class by string id and name, and the student by int
 * user id and name.
 */
package com.xh.article.mine.bean;

/**
 * A student in AllStudentInfoReq.members.
 */
public class StudentInfoReq {
    /**
     * The class id is a string here and the user id an int, matching the types of
     * ClazzMemberEntity's clazzId and userId.
     */
    private String classId;
    private String className;
    private int userId;
    private String userName;

    public StudentInfoReq() {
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
}
