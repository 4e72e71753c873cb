package com.xh.article.bean.db;

/**
 * A student of a school group (SchoolGroup.groupList).
 */
public class GroupStudent {

    public GroupStudent() {
    }
}
