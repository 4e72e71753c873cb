// Stand-in for the BaseRecyclerViewAdapterHelper library: a small working replacement with only the members this app calls.
package com.chad.library.adapter.base.entity;

/** 分组列表的一项：要么是组头（header），要么是组内数据（t） */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
