/*
 * Keeps a set of selected list items for a BaseQuickAdapter shown in a RecyclerView, and keeps the
 * visible rows and listeners in step with it. bind must run before any other method, because it
 * fills the lateinit fields and registers the observer that prunes the selection. Subclasses set
 * the selection rules in selectInner, which is reached only through select while selectable mode
 * is on. Every change notification goes through the wrapped changeListener, which also redraws the
 * affected row through uiUpdater.
 */
package com.xh.common.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 列表项选择适配器委托基类
 * */
abstract class BaseSelectAdapterDelegate<T, VH : BaseViewHolder> : ISelectableAdapter<T, VH> {
     /**
      * Insertion-ordered set, so first() is the oldest selected item and last() the newest; items
      * equal by equals count once.
      */
     protected val selected = linkedSetOf<T>()
     protected lateinit var adapter: BaseQuickAdapter<T, *>
     protected lateinit var recyclerView: RecyclerView
     protected lateinit var changeListener: (T, Int, Boolean) -> Unit
     protected lateinit var selectableChangeListener: ((Boolean) -> Unit)
     protected lateinit var uiUpdater: (VH, T, Boolean) -> Unit
    protected var selectable = false

    override fun bind(
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<T, VH>,
        changeListener: ((T, Int, Boolean) -> Unit)?,
        selectableChangeListener: ((Boolean) -> Unit),
        uiUpdater: (VH, T, Boolean) -> Unit
    ) {
        this.recyclerView = recyclerView
        this.adapter = adapter
        // Wraps the caller's optional listener so each notification also redraws that row; the
        // arguments are the item, the selection count after the change, and its new state.
        this.changeListener = { item: T, total: Int, selected: Boolean ->
            changeListener?.invoke(item, total, selected)
            updateUI(item, selected)
        }
        this.selectableChangeListener = selectableChangeListener
        this.uiUpdater = uiUpdater
        // Only full data changes and range removals prune the selection; insertions and item
        // updates leave it untouched.
        this.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                removeNotExist(adapter.data)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                removeNotExist(adapter.data)
            }
        })

    }

    override fun isSelected(item: T): Boolean {
        return selected.contains(item)
    }

    /**
     * 选中操作
     * @return 当前项最新的选中状态
     * */
    final override fun select(item: T) = if (selectable) selectInner(item) else false

    abstract fun selectInner(item: T): Boolean

    override fun clearSelected() {
        if (selected.size > 0) {
            // Keeps the last item before the set is emptied so the single closing notification has
            // an item to report; each removed row is redrawn during the loop.
            val item = selected.last()
            selected.iterator().run {
                while (hasNext()) {
                    val removedItem = next()
                    remove()
                    updateUI(removedItem, false)
                }
            }
            changeListener.invoke(item, 0, false)
        }
    }

    override fun selected(): Set<T> = selected

    private fun updateUI(item: T, isSelect: Boolean) {
        // Adapter position is the data index plus the header count, e.g. index 2 with one header
        // gives position 3; items not in data, or rows not currently bound, are skipped.
        val dataIndex = adapter.data.indexOf(item)
        if (dataIndex < 0) return
        val index =
            dataIndex + adapter.headerLayoutCount
        (recyclerView.findViewHolderForAdapterPosition(index)
                as VH?)?.run { uiUpdater.invoke(this, item, isSelect) }
    }

    override fun enableSelectable(enabled: Boolean) {
        // Only a real change notifies the listener, and the current selection is kept either way.
        if (selectable != enabled) {
            selectable = enabled
            selectableChangeListener.invoke(enabled)
        }
    }

    override fun isSelectable() = selectable

    override fun removeNotExist(currentData: MutableList<out T>): Collection<T> {
        // With several stale items, only one notification is sent, for the last of them, carrying
        // the remaining count.
        val removed = selected.minus(currentData)
        if (removed.isNotEmpty()) {
            val item = removed.last()
            selected.removeAll(removed)
            changeListener.invoke(item, selected.size, false)
        }
        return removed
    }
}
