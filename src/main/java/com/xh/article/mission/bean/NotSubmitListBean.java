/*
 * Wraps one page of a task's submitted articles with the paging totals and the number of students
 * who have not handed in.
 */
package com.xh.article.mission.bean;

import com.xh.article.article.bean.ArticleEntity;
import java.util.List;

/**
 * A page of a task's articles with the count of students who have not handed in.
 */
public class NotSubmitListBean {
    /**
     * Stays null until set; nothing here defaults it to an empty list.
     */
    private List<ArticleEntity> articleEntityList;
    /**
     * Kept apart from the list, so it does not have to match anything counted from
     * articleEntityList.
     */
    private int notSubmitted;
    private int totalCount;
    private int totalPage;

    public NotSubmitListBean() {
    }

    public List<ArticleEntity> getArticleEntityList() {
        return articleEntityList;
    }

    public void setArticleEntityList(List<ArticleEntity> articleEntityList) {
        this.articleEntityList = articleEntityList;
    }

    public int getNotSubmitted() {
        return notSubmitted;
    }

    public void setNotSubmitted(int notSubmitted) {
        this.notSubmitted = notSubmitted;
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
