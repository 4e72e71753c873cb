/*
 * Mutable holder of the paging values and the user and submit-status filters of a task-list query.
 * Every field is an int that starts at 0 until its setter runs, and no setter checks range or
 * sign, so a caller must set page and pageSize itself.
 */
package com.xh.article.mission.bean;

/**
 * Query of a task list.
 */
public class TaskListRequest {
    private int page;
    private int pageSize;
    private int userId;
    private int userType;
    private int submitStatus;

    public TaskListRequest() {
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }
}
