/*
 * One student of an official class. It serves as a member row in the teacher's choose list,
 * through IMemberInterface and the adapter's MultiItemEntity, and as a stored record carrying its
 * class id, name and type. The chosen flag holds selection state and is not set by the
 * constructor.
 */
package com.xh.article.mine.bean.clazz;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A student of an official class.
 */
public class ClazzMemberEntity implements IMemberInterface, MultiItemEntity {
    private Long autoId;
    /**
     * A string id; OfficialClazzEntity.getMembers matches this field against its own clazzId to
     * load a class's members.
     */
    private String clazzId;
    private String clazzName;
    private int clazzType;
    private int userId;
    private String userName;
    /**
     * Selection state for the list. It is false by default and is left out of the six-argument
     * constructor.
     */
    private boolean chosen;

    public ClazzMemberEntity() {
    }

    public ClazzMemberEntity(Long autoId, String clazzId, String clazzName, int clazzType, int userId, String userName) {
        this.autoId = autoId;
        this.clazzId = clazzId;
        this.clazzName = clazzName;
        this.clazzType = clazzType;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public boolean isCustomMember() {
        // Returns a fixed false, so code working through IMemberInterface can tell this type apart
        // from members that answer true.
        return false;
    }

    /** Members are the third level of the choose list, like custom members. */
    @Override
    public int getItemType() {
        return 2;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public int getClazzType() {
        return clazzType;
    }

    public void setClazzType(int clazzType) {
        this.clazzType = clazzType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}
