/*
 * Request body for creating a custom group: the group name, the school id and the initial members
 * as CustomClazzMemberEntity items.
 */
package com.xh.article.mine.bean;

import com.xh.article.mine.bean.clazz.CustomClazzMemberEntity;
import java.util.List;

/**
 * Body of CREATE_CUSTOMCLAZZ.
 */
public class CustomClazzInputDTO {
    private String name;
    private int schoolId;
    /**
     * The list is stored as passed, so later changes to that list show in the body.
     */
    private List<CustomClazzMemberEntity> members;

    public CustomClazzInputDTO() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public List<CustomClazzMemberEntity> getMembers() {
        return members;
    }

    public void setMembers(List<CustomClazzMemberEntity> members) {
        this.members = members;
    }
}
