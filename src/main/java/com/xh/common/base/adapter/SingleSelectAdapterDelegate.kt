/*
 * Keeps at most one selected item: choosing a new item first removes and reports the old one, then
 * adds the new one, and choosing the selected item clears it.
 */
package com.xh.common.base.adapter

import com.chad.library.adapter.base.BaseViewHolder

/**
 * 列表项单选适配器委托
 * */
class SingleSelectAdapterDelegate<T, VH : BaseViewHolder> : BaseSelectAdapterDelegate<T, VH>() {

    override fun selectInner(item: T) =
        when {
            isSelected(item) -> {
                selected.remove(item)
                changeListener.invoke(item, selected.size, false)
                false
            }
            else -> {
                if (selected.size > 0) {
                    val itemOld = selected.first()
                    selected.remove(itemOld)
                    // The count here is 0, so listeners briefly see an empty selection before the
                    // new item is added.
                    changeListener.invoke(itemOld, selected.size, false)
                }
                selected.add(item)
                changeListener.invoke(item, selected.size, true)
                true
            }
        }

}
