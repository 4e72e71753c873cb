/*
 * Paged query for the user's returned articles, filtered by article type and user type. Every
 * field is an int that holds 0 until set.
 */
package com.xh.article.mine.bean;

/**
 * Query of returned articles (BLOCK_ARTICLE_V2).
 */
public class GetBlockArticleReqBean {
    /**
     * Page and pageSize are kept as given; this class neither validates nor clamps them.
     */
    private int page;
    private int pageSize;
    private int userId;
    private int articleType;
    private int userType;

    public GetBlockArticleReqBean() {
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

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
