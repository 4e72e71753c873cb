/*
 * Holds the school, class and mode that filter a leader-board query. The ints stay 0 and classId
 * stays null until their setters run.
 */
package com.xh.article.mission.bean;

/**
 * Query of LEADER_BOARD.
 */
public class GetLeagueTableDataReqBean {
    private int schoolId;
    private String classId;
    private int mode;

    public GetLeagueTableDataReqBean() {
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
