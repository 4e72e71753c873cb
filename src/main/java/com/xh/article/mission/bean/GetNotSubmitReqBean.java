/*
 * Names the task and the class whose not-submitted students are requested; both ids are strings
 * and stay null until set.
 */
package com.xh.article.mission.bean;

/**
 * Query of NOT_SUBMITTED.
 */
public class GetNotSubmitReqBean {
    private String taskId;
    private String classId;

    public GetNotSubmitReqBean() {
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
