// Stand-in for the BaseRecyclerViewAdapterHelper library: a small working replacement with only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** 可展开的一项：展开时其子项插在它后面 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** 所在层级，0 为最外层 */
    int getLevel();
}
