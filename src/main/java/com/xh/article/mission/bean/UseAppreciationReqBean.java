package com.xh.article.mission.bean;

/**
 * Query of RELEVANCE_TASK.
 */
public class UseAppreciationReqBean {
    private String articleId;

    public UseAppreciationReqBean() {
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
