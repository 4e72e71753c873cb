/*
 * Serializable record of one mark: the marked text, the reader's idea, a style code, two int
 * offsets, the resource it belongs to (id, title, type), the classes it is shared with, and
 * creator and school details. There is no constructor with arguments, so a fresh instance holds
 * nulls and zeros until its setters run. Every field type, including the ArrayList of ClassInfo,
 * is serializable, so the whole entity can be written as one object.
 */
package com.xh.article.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A marked passage with the reader's idea (OPERATE_MARK, MARKS).
 */
public class MarkEntity implements Serializable {
    private String id;
    private String content;
    private String idea;
    private int markStyle;
    /**
     * startIndex and endIndex are set separately with no check between them, so a start past the
     * end, or a negative value, is stored as is.
     */
    private int startIndex;
    private int endIndex;
    private String resourcesId;
    private String resourcesTitle;
    private int resourcesType;
    /**
     * Declared as a concrete ArrayList rather than List, which keeps the field's type
     * serializable. setClazzs stores the given list itself, so later changes to that list show
     * here. The field is null until set.
     */
    private ArrayList<ClassInfo> clazzs;
    private long createTime;
    private int createUserId;
    private String createUserName;
    /**
     * createUserType, createUserId and schoolId are plain ints, so 0 can't be told apart from a
     * value that was never set.
     */
    private int createUserType;
    private int schoolId;
    private String schoolName;

    public MarkEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIdea() {
        return idea;
    }

    public void setIdea(String idea) {
        this.idea = idea;
    }

    public int getMarkStyle() {
        return markStyle;
    }

    public void setMarkStyle(int markStyle) {
        this.markStyle = markStyle;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public String getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(String resourcesId) {
        this.resourcesId = resourcesId;
    }

    public String getResourcesTitle() {
        return resourcesTitle;
    }

    public void setResourcesTitle(String resourcesTitle) {
        this.resourcesTitle = resourcesTitle;
    }

    public int getResourcesType() {
        return resourcesType;
    }

    public void setResourcesType(int resourcesType) {
        this.resourcesType = resourcesType;
    }

    public ArrayList<ClassInfo> getClazzs() {
        return clazzs;
    }

    public void setClazzs(ArrayList<ClassInfo> clazzs) {
        this.clazzs = clazzs;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getCreateUserType() {
        return createUserType;
    }

    public void setCreateUserType(int createUserType) {
        this.createUserType = createUserType;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
