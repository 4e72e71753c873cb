/*
 * Event holding a user's read time as an int and a system time as a long; any field the
 * constructor leaves unset stays 0.
 */
package com.xh.common.evenbus.event;

/**
 * @Description : 用户阅读时长更新事件
 */
public class UpdateTimeUserReadTimeEvent {

    private int userReadTime;
    private long systemTime;

    public UpdateTimeUserReadTimeEvent(){

    }

    public UpdateTimeUserReadTimeEvent(int userReadTime) {
        this.userReadTime = userReadTime;
    }

    /**
     * Returns this so calls can chain: new UpdateTimeUserReadTimeEvent(30).setSystemTime(t) gives
     * one event with both fields set.
     */
    public UpdateTimeUserReadTimeEvent setSystemTime(long systemTime) {
        this.systemTime = systemTime;
        return this;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public UpdateTimeUserReadTimeEvent(int userReadTime, long systemTime) {
        this.userReadTime = userReadTime;
        this.systemTime = systemTime;
    }

    public int getUserReadTime() {
        return userReadTime;
    }

    public void setUserReadTime(int userReadTime) {
        this.userReadTime = userReadTime;
    }
}
