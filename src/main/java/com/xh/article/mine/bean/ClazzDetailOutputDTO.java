/*
 * One row of a class or custom-group member list: an int user id, two name fields, and the custom
 * groups the user is in. ClassMemberDetailPresenter keys its member map by userId and stores
 * userName as the value.
 */
package com.xh.article.mine.bean;

import com.xh.article.mine.bean.clazz.CustomClazzEntity;
import java.util.List;

/**
 * A member of a class or custom group, with the custom groups they belong to.
 */
public class ClazzDetailOutputDTO {
    private int userId;
    private String userName;
    /**
     * A separate field from userName; the presenter's member map holds userName, not this.
     */
    private String name;
    private List<CustomClazzEntity> clazzes;

    public ClazzDetailOutputDTO() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CustomClazzEntity> getClazzes() {
        return clazzes;
    }

    public void setClazzes(List<CustomClazzEntity> clazzes) {
        this.clazzes = clazzes;
    }
}
