/*
 * An older user record, marked @Deprecated on the class, holding ids, comment-ban counters,
 * reading time, points, class and school data and a role code. It overlaps UserInfo but stores
 * userId and schoolId as int where UserInfo uses long and String, and it holds class fields
 * directly instead of a class list. Three fields are themselves deprecated yet are still set by
 * the constructor and exposed through accessors. isDelegater uses the same "1" test as UserInfo,
 * and toString prints every field.
 */
package com.xh.article.bean;

import android.text.TextUtils;

/**
 * The annotation makes the compiler warn where this type is used elsewhere; it does not change
 * behaviour.
 */
@Deprecated
public class UserInfoEntity {

    /**
     * Boxed Long, null until set; toString then prints autoId=null.
     */
    private Long autoId;
    /*用户id*/
    private int userId;
    /*不良评论点*/
    private String badComments;
    /*阅读+知识时间,以分钟为单位*/
    private int readingTime;
    /*累计受未归档禁评影响的时间，以天为单位*/
    private int totalBanCommentDay;
    /*累计未归档天数*/
    private int totalTime;
    /*是否在规定时间内完成归档（0：默认；1：未在规定时间内完成归档；2：已经在规定时间内完成归档）*/
    private int whetherCommentStatus;

    /* 是否影响评论状态；1：影响；2:不影响*/
    private int relieveCommentDay;
    /*积分*/
    private float integral;
    /*知识学习阈值*/
    @Deprecated
    private float doorsill;
    /*有效评论人篇数*/
    @Deprecated
    private int peopleArticleCount;
    /*班级编码*/
    private String classId;
    /*班级名称*/
    private String className;
    /*学校ID*/
    private int schoolId;
    /*学校名称*/
    private String schoolName;

    /* "1" 表示领队*/
    private String character;
    /*是否可以申请看更多判卷的最小积分*/
    @Deprecated
    private float minApplyLook;

    /**
     * The argument order differs from field order: relieveCommentDay comes right after
     * readingTime. The run of ints readingTime, relieveCommentDay, totalBanCommentDay, totalTime
     * and whetherCommentStatus can be swapped without a compile error. The deprecated doorsill,
     * peopleArticleCount and minApplyLook are still required arguments.
     */
    public UserInfoEntity(Long autoId,
                          int userId,
                          String badComments,
                          int readingTime,
                          int relieveCommentDay,
                          int totalBanCommentDay,
                          int totalTime,
                          int whetherCommentStatus,
                          float integral,
                          float doorsill,
                          int peopleArticleCount,
                          String classId,
                          String className,
                          int schoolId,
                          String schoolName,
                          String character,
                          float minApplyLook) {
        this.autoId = autoId;
        this.userId = userId;
        this.badComments = badComments;
        this.readingTime = readingTime;
        this.relieveCommentDay = relieveCommentDay;
        this.totalBanCommentDay = totalBanCommentDay;
        this.totalTime = totalTime;
        this.whetherCommentStatus = whetherCommentStatus;
        this.integral = integral;
        this.doorsill = doorsill;
        this.peopleArticleCount = peopleArticleCount;
        this.classId = classId;
        this.className = className;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.character = character;
        this.minApplyLook = minApplyLook;
    }

    /**
     * Leaves all primitives at 0 and all references null, so isDelegater returns false until
     * character is set.
     */
    public UserInfoEntity() {
    }

    /**
     * Same rule as UserInfo.isDelegater: true only for exactly "1", and false for null.
     */
    public boolean isDelegater() {
        return TextUtils.equals(character, "1");
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getBadComments() {
        return badComments;
    }

    public void setBadComments(String badComments) {
        this.badComments = badComments;
    }

    public int getReadingTime() {
        return readingTime;
    }

    public void setReadingTime(int readingTime) {
        this.readingTime = readingTime;
    }

    public int getRelieveCommentDay() {
        return relieveCommentDay;
    }

    public void setRelieveCommentDay(int relieveCommentDay) {
        this.relieveCommentDay = relieveCommentDay;
    }



    public int getTotalBanCommentDay() {
        return totalBanCommentDay;
    }

    public void setTotalBanCommentDay(int totalBanCommentDay) {
        this.totalBanCommentDay = totalBanCommentDay;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getWhetherCommentStatus() {
        return whetherCommentStatus;
    }

    public void setWhetherCommentStatus(int whetherCommentStatus) {
        this.whetherCommentStatus = whetherCommentStatus;
    }

    public float getIntegral() {
        return integral;
    }

    public void setIntegral(float integral) {
        this.integral = integral;
    }

    public float getDoorsill() {
        return doorsill;
    }

    public void setDoorsill(float doorsill) {
        this.doorsill = doorsill;
    }

    public int getPeopleArticleCount() {
        return peopleArticleCount;
    }

    public void setPeopleArticleCount(int peopleArticleCount) {
        this.peopleArticleCount = peopleArticleCount;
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

    /**
     * An int here, whereas UserInfo.schoolId is a String, so moving a value between the two needs
     * parsing or formatting.
     */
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

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public float getMinApplyLook() {
        return minApplyLook;
    }

    public void setMinApplyLook(float minApplyLook) {
        this.minApplyLook = minApplyLook;
    }

    /**
     * String fields are wrapped in single quotes and numbers are not, so a null string prints
     * inside the quotes; for example, a null character gives character='null'. Floats go through
     * string concatenation, so an integral of 12.5 appears as integral=12.5. The deprecated fields
     * are printed too.
     */
    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "autoId=" + autoId +
                ", userId=" + userId +
                ", badComments='" + badComments + '\'' +
                ", readingTime=" + readingTime +
                ", relieveCommentDay=" + relieveCommentDay +
                ", totalBanCommentDay=" + totalBanCommentDay +
                ", totalTime=" + totalTime +
                ", whetherCommentStatus=" + whetherCommentStatus +
                ", integral=" + integral +
                ", doorsill=" + doorsill +
                ", peopleArticleCount=" + peopleArticleCount +
                ", classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", schoolId=" + schoolId +
                ", schoolName='" + schoolName + '\'' +
                ", character='" + character + '\'' +
                ", minApplyLook=" + minApplyLook +
                '}';
    }
}
