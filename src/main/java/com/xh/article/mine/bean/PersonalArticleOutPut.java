/*
 * Paged response holding one page of ArticleEntity items with the total item and page counts. It
 * has the same shape as CollectCommentOutput, but for articles.
 */
package com.xh.article.mine.bean;

import com.xh.article.article.bean.ArticleEntity;
import java.util.List;

/**
 * A page of articles.
 */
public class PersonalArticleOutPut {
    /**
     * Holds only the current page; totalCount covers all pages.
     */
    private List<ArticleEntity> data;
    private int totalCount;
    private int totalPage;

    public PersonalArticleOutPut() {
    }

    public List<ArticleEntity> getData() {
        return data;
    }

    public void setData(List<ArticleEntity> data) {
        this.data = data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
