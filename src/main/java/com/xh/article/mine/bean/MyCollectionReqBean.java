/*
 * Paged query for a user's collected items, filtered by user type, article type and a question
 * subtype.
 */
package com.xh.article.mine.bean;

/**
 * Query of a collection list.
 */
public class MyCollectionReqBean {
    /**
     * All six fields are ints that hold 0 until set, so any filter a caller skips still carries 0.
     */
    private int page;
    private int pageSize;
    private int userId;
    private int userType;
    private int articleType;
    /**
     * A filter one level below articleType; none of the other request beans here has such a field.
     */
    private int questionSubType;

    public MyCollectionReqBean() {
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

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getQuestionSubType() {
        return questionSubType;
    }

    public void setQuestionSubType(int questionSubType) {
        this.questionSubType = questionSubType;
    }
}
