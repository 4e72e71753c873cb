/*
 * Holds a column's boxed id, which is null until set, and its name, with an empty constructor and
 * one that takes both fields.
 */
package com.xh.article.article.bean;

/**
 * A library column (GET_ARTICLE_COLUMN).
 */
public class ArticleColumnEntity {
    private Long autoId;
    private String name;

    public ArticleColumnEntity() {
    }

    public ArticleColumnEntity(Long autoId, String name) {
        this.autoId = autoId;
        this.name = name;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
