/*
 * Mutable query object holding who asks (userType, userId), a class, an article type, a rating, a
 * correction state, and the page wanted. Only the no-argument constructor exists, so every int
 * starts at 0 and classId at null. A caller that skips a setter leaves that 0 or null in the
 * query. page and pageSize are not checked, so 0 or negative values are kept as given.
 */
package com.xh.article.bean.request;

/**
 * Query of corrected articles (CORRECTED).
 */
public class ArticleCorrectRequest {
    private int userType;
    private int userId;
    private String classId;
    private int articleType;
    private int articleRating;
    private int correctState;
    private int page;
    private int pageSize;

    public ArticleCorrectRequest() {
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getArticleRating() {
        return articleRating;
    }

    public void setArticleRating(int articleRating) {
        this.articleRating = articleRating;
    }

    public int getCorrectState() {
        return correctState;
    }

    public void setCorrectState(int correctState) {
        this.correctState = correctState;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
