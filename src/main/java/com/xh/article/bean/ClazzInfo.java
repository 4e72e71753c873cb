/*
 * Serializable class record with a boxed autoId, the class id and name, and an int classType.
 * Nothing is validated: classType takes any int, not only the 0 and 1 named above. An instance
 * built with no arguments holds a null id, name and autoId, and classType 0. ArticleInputRequest
 * carries a list of these as classInfo.
 */
package com.xh.article.bean;

import java.io.Serializable;

/**
 * A class the user belongs to or teaches (classType: 0 行政班, 1 培优班, as SetObjectPresenter reads them).
 */
public class ClazzInfo implements Serializable {
    private Long autoId;
    private String classId;
    private String className;
    private int classType;

    public ClazzInfo() {
    }

    public ClazzInfo(Long autoId, String classId, String className, int classType) {
        this.autoId = autoId;
        this.classId = classId;
        this.className = className;
        this.classType = classType;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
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

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }
}
