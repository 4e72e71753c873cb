/*
 * Holds one row of article statistics: a scope, an article type, and the article and page totals
 * for that pair. Fields are set only through the constructor or setters, with no checks, and
 * mTotalPage is stored apart from mTotalCount rather than derived from it.
 */
package com.xh.article.bean;

public class ArticleStatistInfo {
    /**
     * Boxed Long, so it can stay null, unlike the primitive fields, which start at 0.
     */
    private Long autoId;
    //文章范围；0：自己的文章；1：本校文章
    private int mScope;
    //文章类型；1：单篇文章；2：连载文章
    private int mType;
    //当前类型包含的文章总数
    private int mTotalCount;
    //当前类型包含的文章总页数
    private int mTotalPage;



    /**
     * Leaves mScope at 0 (own articles, per its comment) and mType at 0, a value not among its
     * listed types.
     */
    public ArticleStatistInfo() {
    }

    public ArticleStatistInfo(Long autoId, int mScope, int mType, int mTotalCount, int mTotalPage) {
        this.autoId = autoId;
        this.mScope = mScope;
        this.mType = mType;
        this.mTotalCount = mTotalCount;
        this.mTotalPage = mTotalPage;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }


    public int getMScope() {
        return mScope;
    }

    public void setMScope(int mScope) {
        this.mScope = mScope;
    }

    public int getMType() {
        return mType;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    public int getMTotalCount() {
        return mTotalCount;
    }

    public void setMTotalCount(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }

    public int getMTotalPage() {
        return mTotalPage;
    }

    public void setMTotalPage(int mTotalPage) {
        this.mTotalPage = mTotalPage;
    }
}
