/*
 * Serializable data holder for one contact: identity, phone, sex and role codes, departure and
 * friend flags, and the class and school the person came from. Every field is public and also has
 * a getter and setter pair, so direct field access and bean-style access read and write the same
 * state.
 */
package com.xh.article.bean.db;

import java.io.Serializable;

public class Contact implements Serializable {
    /**
     * Fixed version id for Java serialization; keeping it unchanged lets data serialized earlier
     * still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 6582307211046785675L;

    //用户主键id
    public long id;

    // 用户名称
    public String name;

    // 用户手机号码
    public String mobile;

    // 性别 0：女；1：男
    public String sex;

    // 用户角色 0：家长；1：老师；2：学生
    public String roles;

    // 离校状态 0：离校；1：在校
    public boolean departed;

    // 是否是好友关系
    public boolean friend;

    // 从那个班级来
    public long fromClassId;

    // 从那个学校来
    public long fromSchoolId;

    /**
     * Leaves the numeric ids at 0, the strings null and both flags false.
     */
    public Contact() {
    }

    /**
     * Assigns each argument to the field of the same name; the four adjacent Strings and the two
     * trailing longs are easy to swap at a call site without a compile error.
     */
    public Contact(long id, String name, String mobile, String sex, String roles, boolean departed, boolean friend, long fromClassId, long fromSchoolId) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.sex = sex;
        this.roles = roles;
        this.departed = departed;
        this.friend = friend;
        this.fromClassId = fromClassId;
        this.fromSchoolId = fromSchoolId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public boolean isDeparted() {
        return departed;
    }

    public void setDeparted(boolean departed) {
        this.departed = departed;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public long getFromClassId() {
        return fromClassId;
    }

    public void setFromClassId(long fromClassId) {
        this.fromClassId = fromClassId;
    }

    public long getFromSchoolId() {
        return fromSchoolId;
    }

    public void setFromSchoolId(long fromSchoolId) {
        this.fromSchoolId = fromSchoolId;
    }
}
