/*
 * Response carrying a user's correction status: the current time, the start and end of the
 * correction window, a status code for the window, and counts of unfinished, excellent, improper
 * and total articles, with toString for logging.
 */
package com.xh.article.bean.response;

public class LoginMsgOutputDTO {
    // 主键id
    private Long autoId;

    // 用户id
    private int userId;

    // 当前时间
    private long currentTime;

    // 截止批改时间
    private long endTime;

    // 开始批改时间
    private long startTime;

    // 批改状态 0:未开始批改 1:正常批改中 2:截止批改中
    private int status;

    // 未批改作文数
    private int unFinishTaskNum;

    // 优秀作文数
    private int excellentCommentNum;

    // 不当作文数
    private int improperCommentNum;

    // 总作文数
    private int totalCommentNum;

    /**
     * Leaves autoId null and every count, time and status at 0, so status reads as not yet
     * started.
     */
    public LoginMsgOutputDTO() {
    }

    /**
     * Mind the argument order: endTime comes before startTime, matching field order rather than
     * chronological order, and the four trailing int counts are easy to swap.
     */
    public LoginMsgOutputDTO(Long autoId, int userId, long currentTime, long endTime, long startTime, int status, int unFinishTaskNum, int excellentCommentNum, int improperCommentNum, int totalCommentNum) {
        this.autoId = autoId;
        this.userId = userId;
        this.currentTime = currentTime;
        this.endTime = endTime;
        this.startTime = startTime;
        this.status = status;
        this.unFinishTaskNum = unFinishTaskNum;
        this.excellentCommentNum = excellentCommentNum;
        this.improperCommentNum = improperCommentNum;
        this.totalCommentNum = totalCommentNum;
    }

    public int getExcellentCommentNum() {
        return excellentCommentNum;
    }

    public void setExcellentCommentNum(int excellentCommentNum) {
        this.excellentCommentNum = excellentCommentNum;
    }

    public int getImproperCommentNum() {
        return improperCommentNum;
    }

    public void setImproperCommentNum(int improperCommentNum) {
        this.improperCommentNum = improperCommentNum;
    }

    public int getTotalCommentNum() {
        return totalCommentNum;
    }

    public void setTotalCommentNum(int totalCommentNum) {
        this.totalCommentNum = totalCommentNum;
    }

    /**
     * The counts are independent ints; nothing keeps excellent plus improper within
     * totalCommentNum.
     */
    public int getUnFinishTaskNum() {
        return unFinishTaskNum;
    }

    public void setUnFinishTaskNum(int unFinishTaskNum) {
        this.unFinishTaskNum = unFinishTaskNum;
    }

    /**
     * The times are plain longs stored as given; no setter checks that startTime precedes endTime
     * or that currentTime lies between them.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * status is a raw int code (0, 1 or 2 per its field comment) and is not derived from the three
     * times; the setter accepts any value.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    @Override
    public String toString() {
        // Prints all ten fields in declaration order; autoId prints as null when unset.
        return "LoginMsgOutputDTO{" +
                "autoId=" + autoId +
                ", userId=" + userId +
                ", currentTime=" + currentTime +
                ", endTime=" + endTime +
                ", startTime=" + startTime +
                ", status=" + status +
                ", unFinishTaskNum=" + unFinishTaskNum +
                ", excellentCommentNum=" + excellentCommentNum +
                ", improperCommentNum=" + improperCommentNum +
                ", totalCommentNum=" + totalCommentNum +
                '}';
    }
}
