/*
 * Bundles a school's id, name and type with a list of GroupStudent entries, and doubles as a
 * Comparator that orders SchoolGroup objects by schoolId, highest first.
 */
package com.xh.article.bean.db;

import java.util.Comparator;
import java.util.List;

/**
 * Implements the raw Comparator type, so compare takes Object, and any instance, whatever its own
 * fields hold, can serve as the sorter for a list of SchoolGroup.
 */
public class SchoolGroup implements Comparator {
    private int type;
    private long schoolId;
    private String schoolName;

    private List<GroupStudent> groupList;

    public SchoolGroup() {
    }

    public SchoolGroup(int type, long schoolId, String schoolName, List<GroupStudent> groupList) {
        this.type = type;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.groupList = groupList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public List<GroupStudent> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupStudent> groupList) {
        this.groupList = groupList;
    }

    // 按学校id降序排列
    @Override
    public int compare(Object o1, Object o2) {
        // These casts throw ClassCastException if anything other than a SchoolGroup is passed in.
        SchoolGroup schoolGroup1=(SchoolGroup)o1;
        SchoolGroup schoolGroup2=(SchoolGroup)o2;
        // Example: schoolIds 5 and 9 compare 9 against 5, which is positive, so the group with id 9
        // sorts ahead of the one with id 5.
        return Long.compare(schoolGroup2.getSchoolId(), schoolGroup1.getSchoolId());
    }
}
