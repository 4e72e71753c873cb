/*
 * Request body that mutes a list of students for a number of days and records the teacher who does
 * it, by id and name.
 */
package com.xh.article.mine.bean;

import java.util.List;

/**
 * Body of SET_BANNED.
 */
public class SetBannedReqBean {
    private int userType;
    /**
     * A day count held as an int with no range check here; it holds 0 if never set.
     */
    private int forbidDay;
    private int teacherId;
    private String teacherName;
    /**
     * Null until set; the list is stored as passed, not copied.
     */
    private List<StudentListBean> studentList;

    public SetBannedReqBean() {
    }

    /** A muted student. */
    public static class StudentListBean {
        /**
         * Has the same shape as AnExcuseStudentInfoBean, an int student id with a string class id,
         * but the two are distinct types and cannot stand in for each other.
         */
        private int studentId;
        private String classId;

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getForbidDay() {
        return forbidDay;
    }

    public void setForbidDay(int forbidDay) {
        this.forbidDay = forbidDay;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public List<StudentListBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentListBean> studentList) {
        this.studentList = studentList;
    }
}
