package com.xh.article.service.bean;

/**
 * 学生每日使用时长，既是 GET_READ_TIME 的参数与结果，也是按 userId 存库的一行。
 * remainTime、totalTime 单位为分钟，endTime 为上次同步后已用的毫秒数。
 */
public class UserReadUseTimeBean {
    private Long userId;
    private int remainTime;
    private int totalTime;
    private long endTime;

    public UserReadUseTimeBean() {
    }

    public UserReadUseTimeBean(Long userId, int remainTime, int totalTime, long endTime) {
        this.userId = userId;
        this.remainTime = remainTime;
        this.totalTime = totalTime;
        this.endTime = endTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
