// Stand-in for the BaseRecyclerViewAdapterHelper library: a small working replacement with only the members this app calls.
package com.chad.library.adapter.base.entity;

/** 多类型列表的一项：类型决定所用布局 */
public interface MultiItemEntity {
    int getItemType();
}
