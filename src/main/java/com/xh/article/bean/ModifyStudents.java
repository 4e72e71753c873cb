/*
 * Carries two lists of Student records, each with a name and a user id. The lists are stored and
 * returned as given, so they may be null and callers share the same list objects.
 */
package com.xh.article.bean;

import java.util.List;

public class ModifyStudents {

    private List<Student> completeStudentList;
    private List<Student> modifyStudentList;

    public List<Student> getCompleteStudentList() {
        return completeStudentList;
    }

    public void setCompleteStudentList(List<Student> completeStudentList) {
        this.completeStudentList = completeStudentList;
    }

    public List<Student> getModifyStudentList() {
        return modifyStudentList;
    }

    public void setModifyStudentList(List<Student> modifyStudentList) {
        this.modifyStudentList = modifyStudentList;
    }


    /**
     * Static nested, so it can be created without a ModifyStudents instance; userId defaults to 0.
     */
    public static class Student{

        private String studentName;
        private int userId;

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
