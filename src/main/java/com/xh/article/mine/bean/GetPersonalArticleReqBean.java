/*
 * Paged query for one user's articles, filtered by article type and article level.
 */
package com.xh.article.mine.bean;

/**
 * Query of a user's articles (MY_ARTICLE).
 */
public class GetPersonalArticleReqBean {
    private int articleType;
    private int userId;
    /**
     * As with every int field here there is no unset state, so a field never set holds 0.
     */
    private int articleLevel;
    /**
     * Page and pageSize follow the same pattern as in GetBlockArticleReqBean and
     * MyCollectionReqBean.
     */
    private int page;
    private int pageSize;

    public GetPersonalArticleReqBean() {
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getArticleLevel() {
        return articleLevel;
    }

    public void setArticleLevel(int articleLevel) {
        this.articleLevel = articleLevel;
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
