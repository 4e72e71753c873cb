/*
 * Member of a custom class that records which class and school it came from. It reports itself as
 * a custom member and as item type 2 for a multi-item list adapter, and it tracks selection for
 * the choose interface. Name and userName mirror each other: each setter writes both fields, and
 * each getter falls back to the other when its own field is empty.
 */
package com.xh.article.mine.bean.clazz;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xh.common.util.UserInfoUtil;

public class CustomClazzMemberEntity implements IMemberInterface, MultiItemEntity {
    private Long autoId;
    private String fromClazzId;
    private String fromClazzName;
    /**
     * Field initializers run before every constructor body, so the school id and name default to
     * the current user's values, and the full constructor then overwrites them.
     */
    private int fromSchoolId = UserInfoUtil.getSchoolId();
    private String fromSchoolName = UserInfoUtil.getSchoolName();

    private int customClazzId;
    private String customClazzName;
    private String name;
    private String userName;
    private int userId;
    private boolean isSelected;

    public CustomClazzMemberEntity() {
    }

    /**
     * Writes the same flag that isChosen reads.
     */
    public void setChosen(boolean chosen) {
        isSelected = chosen;
    }

    @Override
    public boolean isChosen() {
        return isSelected;
    }

    public String getFromClazzId() {
        return fromClazzId;
    }

    public void setFromClazzId(String fromClazzId) {
        this.fromClazzId = fromClazzId;
    }

    public String getFromClazzName() {
        return fromClazzName;
    }

    public void setFromClazzName(String fromClazzName) {
        this.fromClazzName = fromClazzName;
    }

    public int getFromSchoolId() {
        return fromSchoolId;
    }

    public void setFromSchoolId(int fromSchoolId) {
        this.fromSchoolId = fromSchoolId;
    }

    public String getFromSchoolName() {
        return fromSchoolName;
    }

    public void setFromSchoolName(String fromSchoolName) {
        this.fromSchoolName = fromSchoolName;
    }

    public String getName() {
        // Falls back to userName when name is null or empty; for name = "" and userName = "abc",
        // the result is "abc".
        return TextUtils.isEmpty(name) ? userName : name;
    }

    public void setName(String name) {
        // Keeping both fields equal makes getName and getUserName return the same value after
        // either setter.
        this.name = name;
        this.userName = name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return TextUtils.isEmpty(userName) ? name : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        this.name = userName;
    }


    /**
     * Unlike the setters, this sets name and userName independently, so the two can differ until a
     * setter runs.
     */
    public CustomClazzMemberEntity(Long autoId, String fromClazzId, String fromClazzName, int fromSchoolId, String fromSchoolName, int customClazzId, String customClazzName, String name, int userId, String userName) {
        this.autoId = autoId;
        this.fromClazzId = fromClazzId;
        this.fromClazzName = fromClazzName;
        this.fromSchoolId = fromSchoolId;
        this.fromSchoolName = fromSchoolName;
        this.customClazzId = customClazzId;
        this.customClazzName = customClazzName;
        this.name = name;
        this.userId = userId;
        this.userName = userName;

    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public int getCustomClazzId() {
        return customClazzId;
    }

    public void setCustomClazzId(int customClazzId) {
        this.customClazzId = customClazzId;
    }

    public String getCustomClazzName() {
        return customClazzName;
    }

    public void setCustomClazzName(String customClazzName) {
        this.customClazzName = customClazzName;
    }

    @Override
    public int getItemType() {
        // Fixed view type 2 tells a multi-item adapter which layout to use for every instance.
        return 2;
    }

    @Override
    public boolean isCustomMember() {
        // Always true, marking every instance as a custom-class member.
        return true;
    }
}
