package com.xh.article.mission.bean;

/**
 * Query of STUDENT_DETAIL.
 */
public class StudentDetailReqBean {
    private int userId;
    private int articleType;

    public StudentDetailReqBean() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }
}
