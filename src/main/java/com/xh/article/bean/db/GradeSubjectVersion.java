/*
 * Plain triple of three int ids (grade, subject and textbook version) with no checks, and 0 for
 * each after the no-argument constructor. The three-argument constructor takes them in that order;
 * since all three are ints, swapped arguments compile without error, so callers must keep the
 * order.
 */
package com.xh.article.bean.db;

/**
 * A grade, subject and textbook version triple.
 */
public class GradeSubjectVersion {
    private int gradeId;
    private int subjectId;
    private int textBookVersion;

    public GradeSubjectVersion() {
    }

    public GradeSubjectVersion(int gradeId, int subjectId, int textBookVersion) {
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.textBookVersion = textBookVersion;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getTextBookVersion() {
        return textBookVersion;
    }

    public void setTextBookVersion(int textBookVersion) {
        this.textBookVersion = textBookVersion;
    }
}
