/*
 * Carries the task and class ids for a query about a task's student targets; both are plain
 * strings that stay null until their setters run.
 */
package com.xh.article.mission.bean;

/**
 * Query of TASK_STUDENT_OBJECT.
 */
public class GetSetStudentObjectReqBean {
    private String taskId;
    private String classId;

    public GetSetStudentObjectReqBean() {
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
