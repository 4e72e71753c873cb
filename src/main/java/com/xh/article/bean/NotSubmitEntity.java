/*
 * Plain record holding a user id and name, a class id, a task id, an int type and a boxed autoId;
 * unlike most beans beside it, it is not Serializable. The full constructor assigns all six fields
 * in the order of its parameters. The no-argument one leaves the strings and autoId null and both
 * ints 0. Nothing checks the values.
 */
package com.xh.article.bean;

/**
 * A student who has not handed in a task.
 */
public class NotSubmitEntity {
    private Long autoId;
    private int userId;
    private String userName;
    private String classId;
    private String taskId;
    private int type;

    public NotSubmitEntity() {
    }

    public NotSubmitEntity(Long autoId, int userId, String userName, String classId, String taskId, int type) {
        this.autoId = autoId;
        this.userId = userId;
        this.userName = userName;
        this.classId = classId;
        this.taskId = taskId;
        this.type = type;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
