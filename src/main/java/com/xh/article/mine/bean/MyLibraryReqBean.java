/*
 * Paged query for a user's library, with questionUserType as its only filter besides the user id.
 */
package com.xh.article.mine.bean;

/**
 * Query of the user's library (MY_LIBRARY).
 */
public class MyLibraryReqBean {
    /**
     * Page and pageSize are stored unchecked.
     */
    private int page;
    private int pageSize;
    private int userId;
    /**
     * Named questionUserType rather than the userType used by the other query beans.
     */
    private int questionUserType;

    public MyLibraryReqBean() {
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

    public int getQuestionUserType() {
        return questionUserType;
    }

    public void setQuestionUserType(int questionUserType) {
        this.questionUserType = questionUserType;
    }
}
