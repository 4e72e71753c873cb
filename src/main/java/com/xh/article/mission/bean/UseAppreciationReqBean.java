/*
 * Carries the article id, task id and user id of one request.
 * StudentDoWorkModel.useAppreciationReq fills all three and hands the bean to
 * ArticleRequest.useAppreciationReq. The strings start null and the int starts at 0 until set.
 */
package com.xh.article.mission.bean;

/**
 * Query of RELEVANCE_TASK.
 */
public class UseAppreciationReqBean {
    private String articleId;
    private String taskId;
    private int userId;

    public UseAppreciationReqBean() {
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
