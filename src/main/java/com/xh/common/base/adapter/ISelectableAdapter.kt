package com.xh.common.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Items are matched through a set, so T needs stable equals and hashCode; the total given to
 * changeListener is the selection count after the change.
 */
interface ISelectableAdapter<T, VH : BaseViewHolder> {
    /**
     * 绑定Adapter
     * @param recyclerView list view
     * @param adapter 适配器
     * @param changeListener 选择项改变监听器
     * @param selectableChangeListener 可选模式改变监听器
     * @param uiUpdater UI更新函数
     * */
    fun bind(
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<T, VH>,
        changeListener: ((T, Int, Boolean) -> Unit)? = null,
        selectableChangeListener: (Boolean) -> Unit,
        uiUpdater: (VH, T, Boolean) -> Unit
    )

    /**
     * 是否已选
     * @param item 列表项
     * @return 是否已被选中
     * */
    fun isSelected(item: T): Boolean

    /**
     * 选中操作
     * @return 当前项最新的选中状态
     * */
    fun select(item: T): Boolean

    /**
     * 清除已选项
     * */
    fun clearSelected()

    /**
     * 已选内容
     * */
    fun selected(): Set<T>

    /**
     * 开启/关闭可选模式
     * @param enabled true开启，false关闭，状态改变时会通知selectableChangeListener
     * */
    fun enableSelectable(enabled: Boolean)

    /**
     * @return 是否处于可选模式
     * */
    fun isSelectable(): Boolean

    /**
     * 移除不在list中的选中项
     * @param currentData 当前的list内容
     * @return 被移除的项目
     * */
    fun removeNotExist(currentData: MutableList<out T>): Collection<T>
}
