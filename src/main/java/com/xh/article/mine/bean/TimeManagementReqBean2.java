package com.xh.article.mine.bean;

import java.util.List;

/**
 * Body of READ_TIME_MANAGEMENT: the reading time to add or take away for the listed students.
 */
public class TimeManagementReqBean2 {
    private int flag;
    private long totalTime;
    private long teacherId;
    private List<AnExcuseStudentInfoBean> studentList;

    public TimeManagementReqBean2() {
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setStudentList(List<AnExcuseStudentInfoBean> studentList) {
        this.studentList = studentList;
    }
}
