/*
 * Toggles an item in or out of a selection that may hold any number of items, and notifies with
 * the new count and state.
 */
package com.xh.common.base.adapter

import com.chad.library.adapter.base.BaseViewHolder

/**
 * 列表项多选适配器委托
 * */
class MultiSelectAdapterDelegate<T, VH : BaseViewHolder> : BaseSelectAdapterDelegate<T, VH>() {
    override fun selectInner(item: T): Boolean {
        return if (isSelected(item)) {
            selected.remove(item)
            changeListener.invoke(item, selected.size, false)
            false
        } else {
            selected.add(item)
            changeListener.invoke(item, selected.size, true)
            true
        }
    }
}
