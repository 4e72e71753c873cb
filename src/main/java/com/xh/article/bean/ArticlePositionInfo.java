/*
 * Plain holder pairing an article id with an int position; the no-argument constructor leaves the
 * id null and the position 0, and the setters accept any value without checks.
 */
package com.xh.article.bean;

/**
 * The list position last read in an article.
 */
public class ArticlePositionInfo {
    private String articleId;
    private int position;

    public ArticlePositionInfo() {
    }

    public ArticlePositionInfo(String articleId, int position) {
        this.articleId = articleId;
        this.position = position;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
