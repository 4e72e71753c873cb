/*
 * Holds the page, page size, user id and questionSubType for a column's article query as settable
 * ints. Every field starts at 0, and the bean checks no ranges, so the caller supplies every
 * value.
 */
package com.xh.article.article.bean;

/**
 * Query of a column's articles.
 */
public class ColumnArticleReqBean {
    private int page;
    private int pageSize;
    private int userId;
    private int questionSubType;

    public ColumnArticleReqBean() {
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

    public int getQuestionSubType() {
        return questionSubType;
    }

    public void setQuestionSubType(int questionSubType) {
        this.questionSubType = questionSubType;
    }
}
