/*
 * One student row in the teacher's student management list. It joins the teacher, the class (id
 * and name) and the student with that student's mute state. Both a no-argument constructor and an
 * all-field constructor exist; the latter assigns each argument to its field in order, with no
 * checks.
 */
package com.xh.article.mine.bean;

/**
 * A student of a teacher's class with the mute state.
 */
public class StuManagementEntity {
    /**
     * The only boxed field, so only it can be null; every other field defaults to 0, or to null
     * for the strings.
     */
    private Long autoId;
    private int teacherId;
    private int classId;
    private String className;
    private int studentId;
    private String userName;
    /**
     * bannedDay is a long while surplusDay is an int, so moving a value between them needs a cast.
     */
    private long bannedDay;
    private int surplusDay;
    /**
     * An int code rather than a boolean, read through getIsBanned.
     */
    private int isBanned;

    public StuManagementEntity() {
    }

    /**
     * The argument order matches the field order. Swapping the adjacent int ids or the two day
     * values would still compile, so the order must be kept at call sites.
     */
    public StuManagementEntity(Long autoId, int teacherId, int classId, String className, int studentId, String userName, long bannedDay, int surplusDay, int isBanned) {
        this.autoId = autoId;
        this.teacherId = teacherId;
        this.classId = classId;
        this.className = className;
        this.studentId = studentId;
        this.userName = userName;
        this.bannedDay = bannedDay;
        this.surplusDay = surplusDay;
        this.isBanned = isBanned;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getBannedDay() {
        return bannedDay;
    }

    public void setBannedDay(long bannedDay) {
        this.bannedDay = bannedDay;
    }

    public int getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(int surplusDay) {
        this.surplusDay = surplusDay;
    }

    public int getIsBanned() {
        return isBanned;
    }

    public void setIsBanned(int isBanned) {
        this.isBanned = isBanned;
    }
}
