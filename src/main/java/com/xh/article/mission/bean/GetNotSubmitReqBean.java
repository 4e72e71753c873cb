package com.xh.article.mission.bean;

/**
 * Query of NOT_SUBMITTED.
 */
public class GetNotSubmitReqBean {
    private String taskId;

    public GetNotSubmitReqBean() {
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
