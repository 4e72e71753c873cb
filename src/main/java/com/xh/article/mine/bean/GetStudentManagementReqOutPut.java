/*
 * One student's mute record from the server: a ban length, a lift-ban value and a status code,
 * keyed by studentId.
 */
package com.xh.article.mine.bean;

/**
 * A student's mute state.
 */
public class GetStudentManagementReqOutPut {
    private int studentId;
    /**
     * Held as a long, as StuManagementEntity.bannedDay is; liftBan and status are plain int codes.
     */
    private long banDays;
    private int liftBan;
    private int status;

    public GetStudentManagementReqOutPut() {
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public long getBanDays() {
        return banDays;
    }

    public void setBanDays(long banDays) {
        this.banDays = banDays;
    }

    public int getLiftBan() {
        return liftBan;
    }

    public void setLiftBan(int liftBan) {
        this.liftBan = liftBan;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
