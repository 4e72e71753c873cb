// Stand-in for the BaseRecyclerViewAdapterHelper library: a small working replacement with only the members this app calls.
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

/** 拖动排序的开始、移动与结束（位置为数据位置） */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
