/*
 * Plain holder for one user's reading-time figures. The same type serves as the request body and
 * the reply of the read-time call, and as the row stored in the local timer table. autoId is a
 * nullable Long so it can stay unset. ReadTimeModel sets it to the user id before storing, which
 * keeps one row per user.
 */
package com.xh.article.service.bean;

/**
 * The user's reading time today (GET_READ_TIME), also kept locally.
 */
public class UserReadUseTimeBean {
    private Long autoId;
    private int userId;
    private long remainTime;
    private long totalTime;
    /**
     * ReadTimeModel fills this in whole minutes when it reports usage.
     */
    private long useTime;
    private long endTime;

    public UserReadUseTimeBean() {
    }

    public UserReadUseTimeBean(Long autoId, int userId, long remainTime, long totalTime, long useTime, long endTime) {
        this.autoId = autoId;
        this.userId = userId;
        this.remainTime = remainTime;
        this.totalTime = totalTime;
        this.useTime = useTime;
        this.endTime = endTime;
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

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
