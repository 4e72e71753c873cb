/*
 * An official class, used both as a top-level expandable row of the choose list and as a stored
 * record. Like CustomGroupEntity it reports level 1 and item type 1, but it answers false to
 * isCustomGroup. Its member list is filled either by setMembers or lazily from the member table,
 * matched on clazzId. requestGrade and chosen can only be set through their setters.
 */
package com.xh.article.mine.bean.clazz;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xh.article.greendao.ClazzMemberEntityDao;
import com.xh.common.db.DBUtil;

import java.util.List;

/**
 * A class the teacher teaches (clazzType: 0 行政班, 1 培优班, as SetObjectPresenter queries them), with its members.
 */
public class OfficialClazzEntity extends AbstractExpandableItem<IMemberInterface> implements IGroupInterface, MultiItemEntity {
    private Long autoId;
    private String clazzId;
    private String clazzName;
    private int clazzType;
    /**
     * A stored count that neither getMembers nor setMembers updates, so it can differ from the
     * size of the member list.
     */
    private int membersCount;
    private boolean chosen;
    /** The class's stage, which the library control search sends as classStage. */
    private int requestGrade;
    /**
     * Null until setMembers is called or getMembers loads it.
     */
    private List<ClazzMemberEntity> members;

    public OfficialClazzEntity() {
    }

    /**
     * Leaves members, chosen and requestGrade at their defaults.
     */
    public OfficialClazzEntity(Long autoId, String clazzId, String clazzName, int clazzType, int membersCount) {
        this.autoId = autoId;
        this.clazzId = clazzId;
        this.clazzName = clazzName;
        this.clazzType = clazzType;
        this.membersCount = membersCount;
    }

    /** Same as getMembersCount, as the list adapter calls it. */
    public int getMemberCount() {
        return membersCount;
    }

    @Override
    public boolean isCustomGroup() {
        return false;
    }

    @Override
    public int getLevel() {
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

    public int getRequestGrade() {
        return requestGrade;
    }

    public void setRequestGrade(int requestGrade) {
        this.requestGrade = requestGrade;
    }

    /** For a stored class (greenDAO's to-many), its rows of the member table, read on first access. */
    public List<ClazzMemberEntity> getMembers() {
        // The query runs only when no list is held and autoId is set. Once any list is held, even
        // an empty one, later calls return it without querying again.
        if (members == null && autoId != null) {
            // Matches member rows on ClazzId equal to this class's clazzId, not on autoId.
            members = DBUtil.getClazzMemberService().queryBuilder()
                    .where(ClazzMemberEntityDao.Properties.ClazzId.eq(clazzId)).list();
        }
        // Returns null for an entity that has no autoId and whose members were never set.
        return members;
    }

    public void setMembers(List<ClazzMemberEntity> members) {
        this.members = members;
    }
}
