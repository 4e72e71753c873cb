/*
 * One custom-group reference inside a member's clazzes list: a nullable row id plus the group's
 * int id and name.
 */
package com.xh.article.mine.bean.clazz;

/**
 * A custom group a member belongs to.
 */
public class CustomClazzEntity {
    private Long autoId;
    /**
     * An int id here, while official classes use a string clazzId.
     */
    private int customClazzId;
    private String customClazzName;

    public CustomClazzEntity() {
    }

    /**
     * Takes the fields in declaration order, without checks.
     */
    public CustomClazzEntity(Long autoId, int customClazzId, String customClazzName) {
        this.autoId = autoId;
        this.customClazzId = customClazzId;
        this.customClazzName = customClazzName;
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
}
