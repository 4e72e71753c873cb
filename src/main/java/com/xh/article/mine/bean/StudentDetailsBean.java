/*
 * Mutable value type describing one student: ids, names, a character string, three long counters
 * and a selection flag. It has a full constructor and a no-argument one, and equals and hashCode
 * both cover all nine fields, so two beans are equal only when every field matches, selection
 * included.
 */
package com.xh.article.mine.bean;

public class StudentDetailsBean {
    long studentId;
    String studentName;
    String classId;
    String className;
    String character;
    long liftBan;
    long selfTrainingTimes;
    long totalTime;
    /**
     * Because this flag takes part in equals and hashCode, toggling it changes the hash of a bean
     * already stored in a hash-based collection.
     */
    boolean selected;


    public StudentDetailsBean(long studentId, String studentName, String classId, String className, String character, long liftBan, long selfTrainingTimes, long totalTime, boolean selected) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.classId = classId;
        this.className = className;
        this.character = character;
        this.liftBan = liftBan;
        this.selfTrainingTimes = selfTrainingTimes;
        this.totalTime = totalTime;
        this.selected = selected;
    }

    /**
     * Leaves the strings null and the numbers at 0, which equals and hashCode treat as ordinary
     * values.
     */
    public StudentDetailsBean() {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getLiftBan() {
        return liftBan;
    }

    public void setLiftBan(long liftBan) {
        this.liftBan = liftBan;
    }

    public long getSelfTrainingTimes() {
        return selfTrainingTimes;
    }

    public void setSelfTrainingTimes(long selfTrainingTimes) {
        this.selfTrainingTimes = selfTrainingTimes;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Returns the same field as isSelected.
     */
    public boolean getSelected() {
        return selected;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: the same instance is always equal to itself without comparing fields.
        if (this == o) return true;
        // The getClass test, rather than instanceof, means an instance of a subclass never equals
        // an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        StudentDetailsBean bean = (StudentDetailsBean) o;

        // Cheap primitive comparisons come first so mismatches exit before any string compare.
        if (studentId != bean.studentId) return false;
        if (liftBan != bean.liftBan) return false;
        if (selfTrainingTimes != bean.selfTrainingTimes) return false;
        if (totalTime != bean.totalTime) return false;
        if (selected != bean.selected) return false;
        // Null-safe compare: two nulls count as equal, while null against a non-null value does
        // not.
        if (studentName != null ? !studentName.equals(bean.studentName) : bean.studentName != null)
            return false;
        if (classId != null ? !classId.equals(bean.classId) : bean.classId != null) return false;
        if (className != null ? !className.equals(bean.className) : bean.className != null)
            return false;
        return character != null ? character.equals(bean.character) : bean.character == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high half into its low half; for
        // studentId = 4294967297 (2^32 + 1), 4294967297 ^ 1 = 4294967296, which truncates to 0.
        int result = (int) (studentId ^ (studentId >>> 32));
        // Each step multiplies the running result by 31 and adds the next field's hash, with a
        // null string adding 0, so field order matters.
        result = 31 * result + (studentName != null ? studentName.hashCode() : 0);
        result = 31 * result + (classId != null ? classId.hashCode() : 0);
        result = 31 * result + (className != null ? className.hashCode() : 0);
        result = 31 * result + (character != null ? character.hashCode() : 0);
        result = 31 * result + (int) (liftBan ^ (liftBan >>> 32));
        result = 31 * result + (int) (selfTrainingTimes ^ (selfTrainingTimes >>> 32));
        result = 31 * result + (int) (totalTime ^ (totalTime >>> 32));
        // The flag adds 1 when selected and 0 otherwise.
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }
}
