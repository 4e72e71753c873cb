/*
 * Holds one category as an int id, a display name and an int type, each with a getter and setter.
 * The no-arg constructor leaves both ints at 0 and the name null until they are set.
 */
package com.xh.article.article.bean;

/**
 * A library category (COLLECT_CATEGORY).
 */
public class QuestionCategoryResponse {
    private int categoryId;
    private String categoryName;
    private int categoryType;

    public QuestionCategoryResponse() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }
}
