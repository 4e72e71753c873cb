/*
 * Holds one student's leader-board figures: identity (user, student number, class, school), counts
 * of works by kind, a float integral score and rank fields. There are two constructors: an empty
 * one for filling fields through setters, and one that copies every argument into the field of the
 * same name. StatisticTableAdapter reads the counts and the integral, and prints a dash for any
 * value at or below zero.
 */
package com.xh.article.mission.bean;

/**
 * A student's row of the school leader board.
 */
public class LeaderBoardEntity {
    /**
     * A boxed Long, so it can be null when no id is set, unlike the primitive fields, which
     * default to 0.
     */
    private Long autoId;
    /**
     * StatisticTableAdapter shows this appreciation count in its essay column, with a dash for 0
     * or less.
     */
    private int appreciate;
    /**
     * Comment count, shown in the comment column.
     */
    private int comment;
    /**
     * StatisticTableAdapter shows this count in its appreciation column.
     */
    private int essary;
    /**
     * A float score; StatisticTableAdapter formats it with at most two decimals and shows a dash
     * for any value at or below zero.
     */
    private float integral;
    private int rankId;
    private int rankflu;
    /**
     * Shown in the composition column of the statistics table.
     */
    private int topicGiven;
    private int userId;
    /**
     * Kept as a String, so leading zeros survive; it fills the first table column.
     */
    private String stuNumber;
    private String userName;
    private String classId;
    private String schoolName;
    /**
     * Total articles, shown in the article count column with a dash for 0.
     */
    private int totalArticles;
    private int schoolId;
    private String className;
    private int iMode;

    public LeaderBoardEntity() {
    }

    /**
     * Assigns each argument to the field of the same name. Many arguments are ints next to each
     * other, so passing two of them in the wrong order still compiles and silently swaps the
     * values.
     */
    public LeaderBoardEntity(Long autoId, int appreciate, int comment, int essary, float integral, int rankId, int rankflu, int topicGiven, int userId, String stuNumber, String userName, String classId, String schoolName, int totalArticles, int schoolId, String className, int iMode) {
        this.autoId = autoId;
        this.appreciate = appreciate;
        this.comment = comment;
        this.essary = essary;
        this.integral = integral;
        this.rankId = rankId;
        this.rankflu = rankflu;
        this.topicGiven = topicGiven;
        this.userId = userId;
        this.stuNumber = stuNumber;
        this.userName = userName;
        this.classId = classId;
        this.schoolName = schoolName;
        this.totalArticles = totalArticles;
        this.schoolId = schoolId;
        this.className = className;
        this.iMode = iMode;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public int getAppreciate() {
        return appreciate;
    }

    public void setAppreciate(int appreciate) {
        this.appreciate = appreciate;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getEssary() {
        return essary;
    }

    public void setEssary(int essary) {
        this.essary = essary;
    }

    public float getIntegral() {
        return integral;
    }

    public void setIntegral(float integral) {
        this.integral = integral;
    }

    public int getRankId() {
        return rankId;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public int getRankflu() {
        return rankflu;
    }

    public void setRankflu(int rankflu) {
        this.rankflu = rankflu;
    }

    public int getTopicGiven() {
        return topicGiven;
    }

    public void setTopicGiven(int topicGiven) {
        this.topicGiven = topicGiven;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getTotalArticles() {
        return totalArticles;
    }

    public void setTotalArticles(int totalArticles) {
        this.totalArticles = totalArticles;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getIMode() {
        return iMode;
    }

    public void setIMode(int iMode) {
        this.iMode = iMode;
    }
}
