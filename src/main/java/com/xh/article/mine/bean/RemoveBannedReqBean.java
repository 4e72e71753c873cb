/*
 * Query naming the single student whose mute is to be lifted.
 */
package com.xh.article.mine.bean;

/**
 * Query of REMOVE_BANNED.
 */
public class RemoveBannedReqBean {
    private int studentId;

    public RemoveBannedReqBean() {
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }
}
