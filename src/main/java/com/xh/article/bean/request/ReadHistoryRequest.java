/*
 * Describes one read of one article by one user, for sending as a request body. It is a mutable
 * bean with a no-argument constructor and a plain getter and setter per field. No field is checked
 * or derived, so unset Strings stay null and unset ints stay 0.
 */
package com.xh.article.bean.request;

/**
 * Body of ARTICLE_COUNT: who read which article.
 */
public class ReadHistoryRequest {
    private String articleId;
    private String articleTitle;
    /**
     * A bare int code whose allowed values are not defined in this class; it reads 0 when never
     * set.
     */
    private int articleSource;
    /**
     * An int here, while CommentInputDTO keeps userId as a long, so moving an id from that class
     * into this one needs a narrowing cast.
     */
    private int userId;
    private int userType;
    private int schoolId;
    private String schoolName;
    private String classId;
    private String className;

    public ReadHistoryRequest() {
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public int getArticleSource() {
        return articleSource;
    }

    public void setArticleSource(int articleSource) {
        this.articleSource = articleSource;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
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
}
