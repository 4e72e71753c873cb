/*
 * Request body that carries a list of StudentInfoReq members together with a school id, a teacher
 * id and an allClass flag.
 */
package com.xh.article.mine.bean;

import java.util.List;

/**
 * Body of STUDENT_INFO_ALL.
 */
public class AllStudentInfoReq {
    /**
     * Read through getAllClass rather than the usual isAllClass; it is false until set.
     */
    private boolean allClass;
    private int schoolId;
    private int teacherId;
    /**
     * Null until set. Neither the getter nor the setter copies it, so callers share the list.
     */
    private List<StudentInfoReq> members;

    public AllStudentInfoReq() {
    }

    public boolean getAllClass() {
        return allClass;
    }

    public void setAllClass(boolean allClass) {
        this.allClass = allClass;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public List<StudentInfoReq> getMembers() {
        return members;
    }

    public void setMembers(List<StudentInfoReq> members) {
        this.members = members;
    }
}
