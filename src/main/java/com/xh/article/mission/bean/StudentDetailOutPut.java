/*
 * One page of a student's articles plus totals: a count and page number for paging, an all-works
 * count and an integral score.
 */
package com.xh.article.mission.bean;

import com.xh.article.article.bean.ArticleEntity;
import java.util.List;

/**
 * A page of a student's articles with the totals (STUDENT_DETAIL).
 */
public class StudentDetailOutPut {
    /**
     * Null until set; there is no empty-list default.
     */
    private List<ArticleEntity> data;
    private int totalCount;
    private int totalPage;
    /**
     * Total works as a long, wider than the int totalCount beside it.
     */
    private long allworks;
    /**
     * A float integral, the same kind of score LeaderBoardEntity keeps.
     */
    private float integral;

    public StudentDetailOutPut() {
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

    public long getAllworks() {
        return allworks;
    }

    public void setAllworks(long allworks) {
        this.allworks = allworks;
    }

    public float getIntegral() {
        return integral;
    }

    public void setIntegral(float integral) {
        this.integral = integral;
    }
}
