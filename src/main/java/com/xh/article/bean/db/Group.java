/*
 * Plain data holder for a group: parentId links it to a parent group, folder marks container
 * nodes, and the school, grade and enrollment fields place it. Fields are public and mirrored by
 * getter and setter pairs, and toString prints every field.
 */
package com.xh.article.bean.db;

// 群组
public class Group {
    // 群组id
    public long id;

    // 父级id
    public long parentId;

    // 群组名称
    public String name;

    // 所属学校名称
    public String schoolName;

    // 是否是自建群 0：不是 1：是
    public int custom;

    // 所属学校id
    public long schoolId;

    // 是否结束 0：未结束 1：已结束
    public int departed;

    // 群组类型
    public long type;

    // 年级
    public long grade;

    // 入学年份
    public long enrollYear;

    // 是否为文件夹 0：不是 1：是
    public int folder;

    // 成员
    public String members;

    // 描述
    public String description;

    // 简称
    public String abbr;

    // 来自班级
    public long fromClassId;

    /**
     * Leaves every numeric field, including the 0/1 codes, at 0 and every string null, so a fresh
     * Group reads as not custom, not ended and not a folder.
     */
    public Group() {
    }

    /**
     * Takes all fifteen fields in declaration order; type, grade and enrollYear are three adjacent
     * longs, and members, description and abbr three adjacent Strings, so a swapped argument
     * compiles silently and stores the wrong value.
     */
    public Group(long id, long parentId, String name, String schoolName, int custom, long schoolId, int departed, long type, long grade, long enrollYear, int folder, String members, String description, String abbr, long fromClassId) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.schoolName = schoolName;
        this.custom = custom;
        this.schoolId = schoolId;
        this.departed = departed;
        this.type = type;
        this.grade = grade;
        this.enrollYear = enrollYear;
        this.folder = folder;
        this.members = members;
        this.description = description;
        this.abbr = abbr;
        this.fromClassId = fromClassId;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Unlike Contact.departed, this flag is an int holding the 0/1 code, so callers compare it
     * with 1 rather than test it as a boolean.
     */
    public int getDeparted() {
        return departed;
    }

    public void setDeparted(int departed) {
        this.departed = departed;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public long getGrade() {
        return grade;
    }

    public void setGrade(long grade) {
        this.grade = grade;
    }

    public long getEnrollYear() {
        return enrollYear;
    }

    public void setEnrollYear(long enrollYear) {
        this.enrollYear = enrollYear;
    }

    /**
     * Returns the folder code as stored; the setter accepts any int, not only 0 or 1.
     */
    public int getFolder() {
        return folder;
    }

    public void setFolder(int folder) {
        this.folder = folder;
    }

    /**
     * members is one String, not a collection, and is returned exactly as stored.
     */
    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public long getFromClassId() {
        return fromClassId;
    }

    public void setFromClassId(long fromClassId) {
        this.fromClassId = fromClassId;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation and wraps String fields in single quotes; a null string
        // appears as name='null' and an empty one as name=''.
        return "Group{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", name='" + name + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", custom=" + custom +
                ", schoolId=" + schoolId +
                ", departed=" + departed +
                ", type=" + type +
                ", grade=" + grade +
                ", enrollYear=" + enrollYear +
                ", folder=" + folder +
                ", members='" + members + '\'' +
                ", description='" + description + '\'' +
                ", abbr='" + abbr + '\'' +
                ", fromClassId=" + fromClassId +
                '}';
    }
}
