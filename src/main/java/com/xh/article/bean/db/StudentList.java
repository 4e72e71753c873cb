/*
 * One row of a mixed contact list: type and focusType say what kind of row it is, display whether
 * it is only a hint or selectable, groupId the owning class, and a Contact reference, null after
 * the no-arg constructor, carries the person.
 */
package com.xh.article.bean.db;

public class StudentList {
    private int type;           //类型：0 title头部，1老师，2群组，3孩子，4身份是家长
    private int focusType;      //特别关注类型：0 title头部，1健康，2安全，3学习，4孩子家长，5老师
    private int display;      //是否展示: 1 只是提示，2 可选
    private long groupId;      //所属班级等
    private Contact mContact;

    public StudentList() {
    }

    public StudentList(int type, int focusType, int display, long groupId, Contact mContact) {
        this.type = type;
        this.focusType = focusType;
        this.display = display;
        this.groupId = groupId;
        this.mContact = mContact;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFocusType() {
        return focusType;
    }

    public void setFocusType(int focusType) {
        this.focusType = focusType;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * The getter and setter drop the m prefix, so bean-based mappers see this field as the
     * property contact.
     */
    public Contact getContact() {
        return mContact;
    }

    public void setContact(Contact mContact) {
        this.mContact = mContact;
    }

    @Override
    public String toString() {
        // Embeds mContact by concatenation; Contact does not override toString, so this prints its
        // class name and hash, or null when unset.
        return "StudentList{" +
                "type=" + type +
                ", focusType=" + focusType +
                ", display=" + display +
                ", groupId=" + groupId +
                ", mContact=" + mContact +
                '}';
    }
}
