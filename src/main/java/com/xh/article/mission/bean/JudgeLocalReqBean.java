/*
 * Carries the task, user, article type, original and user type that a JUDGE_LOCAL check asks
 * about. Each field is a plain property with its Java default, 0 or null, until its setter runs,
 * so an unset numeric id stays 0.
 */
package com.xh.article.mission.bean;

/**
 * Query of JUDGE_LOCAL.
 */
public class JudgeLocalReqBean {
    private String taskId;
    private int userId;
    private int articleType;
    private String originalId;
    private int userType;

    public JudgeLocalReqBean() {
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

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
