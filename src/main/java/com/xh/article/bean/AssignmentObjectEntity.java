/*
 * Serializable holder linking a task id to a class id and name, with an autoId. The constructor
 * and setters store what they are given with no checks.
 */
package com.xh.article.bean;

import java.io.Serializable;

/**
 * One class a task was assigned to.
 */
public class AssignmentObjectEntity implements Serializable {
    /**
     * Boxed, so it stays null after the no-argument constructor; unboxing it into a long then
     * would throw.
     */
    private Long autoId;
    private String taskId;
    private String classId;
    private String className;

    public AssignmentObjectEntity() {
    }

    public AssignmentObjectEntity(Long autoId, String taskId, String classId, String className) {
        this.autoId = autoId;
        this.taskId = taskId;
        this.classId = classId;
        this.className = className;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
