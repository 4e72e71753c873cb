/*
 * A teacher-built group shown as a top-level expandable row of the choose list. It extends the
 * adapter's AbstractExpandableItem, so its children are IMemberInterface items, and it is
 * Serializable. It reports level 1, item type 1, and true for isCustomGroup.
 */
package com.xh.article.mine.bean.clazz;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * A teacher's custom group (自建组).
 */
public class CustomGroupEntity extends AbstractExpandableItem<IMemberInterface> implements IGroupInterface, MultiItemEntity, Serializable {
    private Long autoId;
    private int id;
    private String name;
    private int schoolId;
    /**
     * A stored count set from the constructor or the setter; nothing here derives it from the
     * expandable children.
     */
    private int membersCount;
    /**
     * Selection state; it is false by default and is not a constructor argument.
     */
    private boolean chosen;

    public CustomGroupEntity() {
    }

    public CustomGroupEntity(Long autoId, int id, String name, int schoolId, int membersCount) {
        this.autoId = autoId;
        this.id = id;
        this.name = name;
        this.schoolId = schoolId;
        this.membersCount = membersCount;
    }

    @Override
    public boolean isCustomGroup() {
        return true;
    }

    @Override
    public int getLevel() {
        // Fixed at 1, the same level OfficialClazzEntity reports, so both kinds of group sit at
        // the same depth.
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}
