/*
 * The top-level, expandable row of a grouped choose list; it holds a title, and the library base
 * class holds its child groups.
 */
package com.xh.article.mission.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xh.article.mine.bean.clazz.IGroupInterface;

/**
 * A top row of the choose list (行政班, 培优班, 自建组) holding its groups.
 */
public class GroupExpandableTop extends AbstractExpandableItem<IGroupInterface> implements MultiItemEntity {
    private String title;

    public GroupExpandableTop(String title) {
        this.title = title;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
