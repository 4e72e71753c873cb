/*
 * Carries one page of ColumnArticleEntity items together with totalCount and totalPage. All three
 * are set independently, so nothing here checks that the list size or page count agrees with
 * totalCount.
 */
package com.xh.article.article.bean;

import com.xh.article.bean.ColumnArticleEntity;
import java.util.List;

/**
 * A page of library items.
 */
public class ColumnArticleOutPut {
    /**
     * The list stays null until set, so readers must handle null as well as an empty list.
     */
    private List<ColumnArticleEntity> questionArticleResponseList;
    private int totalCount;
    private int totalPage;

    public ColumnArticleOutPut() {
    }

    public List<ColumnArticleEntity> getQuestionArticleResponseList() {
        return questionArticleResponseList;
    }

    public void setQuestionArticleResponseList(List<ColumnArticleEntity> questionArticleResponseList) {
        this.questionArticleResponseList = questionArticleResponseList;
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
