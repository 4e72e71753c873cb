/*
 * Pairs a numeric autoId with an article id. The two-argument constructor fills both fields, while
 * the no-arg one leaves autoId at 0 and articleId null.
 */
package com.xh.article.article.bean;

/**
 * An article id the user has opened.
 */
public class ArticleReadHistory {
    /**
     * autoId is a primitive long, so it can never be null and reads 0 when not given.
     */
    private long autoId;
    private String articleId;

    public ArticleReadHistory() {
    }

    public ArticleReadHistory(long autoId, String articleId) {
        this.autoId = autoId;
        this.articleId = articleId;
    }

    public long getAutoId() {
        return autoId;
    }

    public void setAutoId(long autoId) {
        this.autoId = autoId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
