/*
 * Plain record tying a task id and a class id to one student's int userId and userName, with a
 * boxed autoId; not Serializable. The five-argument constructor takes autoId, taskId, classId,
 * userId, userName in that order. Callers must keep the two String ids apart, since swapping
 * taskId and classId still compiles.
 */
package com.xh.article.bean;

/**
 * A student a task was assigned to.
 */
public class StudentObjectEntity {
    private Long autoId;
    private String taskId;
    private String classId;
    private int userId;
    private String userName;

    public StudentObjectEntity() {
    }

    public StudentObjectEntity(Long autoId, String taskId, String classId, int userId, String userName) {
        this.autoId = autoId;
        this.taskId = taskId;
        this.classId = classId;
        this.userId = userId;
        this.userName = userName;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
