/*
 * Serializable pair of a class id and a class name, stored as given with no checks; both stay null
 * after the no-argument constructor. MarkEntity keeps a list of these in clazzs.
 */
package com.xh.article.bean;

import java.io.Serializable;

/**
 * A class id and name as sent with marks and task objects.
 */
public class ClassInfo implements Serializable {
    private String classId;
    private String className;

    public ClassInfo() {
    }

    public ClassInfo(String classId, String className) {
        this.classId = classId;
        this.className = className;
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
}
