package com.xh.article.article.bean;

/**
 * Holds a single string id, which the no-argument constructor leaves null.
 */
public class ReadHistory {

    private String id;

    public ReadHistory(String id) {
        this.id = id;
    }

    public ReadHistory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
