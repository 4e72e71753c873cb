package com.xh.article.mission.bean;

/**
 * Whether the user has looked at a task, keyed by the task id.
 */
public class TaskWhetherLookEntity {
    private String taskId;
    private boolean look;

    public TaskWhetherLookEntity() {
    }

    public TaskWhetherLookEntity(String taskId, boolean look) {
        this.taskId = taskId;
        this.look = look;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public boolean isLook() {
        return look;
    }

    public void setLook(boolean look) {
        this.look = look;
    }
}
