/*
 * Pairs a ColumnEntity with a ColumnArticleEntity so one browse-history entry can carry both a
 * column and an article. Either reference may be null, since neither constructor nor any setter
 * checks it.
 */
package com.xh.article.bean;

import com.xh.article.article.bean.ColumnEntity;

public class BrowseHistory{

    private ColumnEntity columnEntity;
    private ColumnArticleEntity columnArticleEntity;


    public BrowseHistory() {
    }

    public BrowseHistory(ColumnEntity columnEntity, ColumnArticleEntity columnArticleEntity) {
        this.columnEntity = columnEntity;
        this.columnArticleEntity = columnArticleEntity;
    }

    public ColumnEntity getColumnEntity() {
        return columnEntity;
    }

    public void setColumnEntity(ColumnEntity columnEntity) {
        this.columnEntity = columnEntity;
    }

    public ColumnArticleEntity getColumnArticleEntity() {
        return columnArticleEntity;
    }

    public void setColumnArticleEntity(ColumnArticleEntity columnArticleEntity) {
        this.columnArticleEntity = columnArticleEntity;
    }
}
