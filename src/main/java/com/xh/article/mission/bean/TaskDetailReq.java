/*
 * Query for a task's articles, narrowed by correct state and class, ordered by a sort field id,
 * and paged. Every int field is 0 and every string is null until its setter runs.
 */
package com.xh.article.mission.bean;

/**
 * Query of a task's articles (TASK_DETAIL).
 */
public class TaskDetailReq {
    private String taskId;
    /**
     * A correct-state filter, an int like ArticleEntity's, where TaskListStuDoneAdapter treats 1
     * as not yet marked.
     */
    private int correctState;
    private int page;
    private int pageSize;
    private String classId;
    private int sortFieldId;

    public TaskDetailReq() {
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getCorrectState() {
        return correctState;
    }

    public void setCorrectState(int correctState) {
        this.correctState = correctState;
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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getSortFieldId() {
        return sortFieldId;
    }

    public void setSortFieldId(int sortFieldId) {
        this.sortFieldId = sortFieldId;
    }
}
