package com.xh.article.mission.bean;

/**
 * Query of LEADER_BOARD.
 */
public class GetLeagueTableDataReqBean {
    private int schoolId;

    public GetLeagueTableDataReqBean() {
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
