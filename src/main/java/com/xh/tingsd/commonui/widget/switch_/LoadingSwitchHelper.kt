/*
 * Binds one item's checked value to a LoadingSwitchButton and runs a toggle whose result comes
 * later. A click records the target in nextChecked, shows the switch as loading and asks Call to
 * carry it out; setDisposeResultWithView then writes the target into Checkable only on success and
 * clears the pending state. The key, stored as the view's tag, tells whether the view still
 * belongs to this item.
 */
package com.xh.tingsd.commonui.widget.switch_

/**
 * 开关状态与 LoadingSwitchButton 的绑定: 点击后记下目标状态并回调 Call,
 * 结果由 setDisposeResultWithView 给出, 成功才写入 Checkable
 */
class LoadingSwitchHelper(val key: String, private val checkable: Checkable) {

    /** 处理中的目标状态, 没有处理中的切换时为 null */
    var nextChecked: Boolean? = null
        private set

    private var view: LoadingSwitchButton? = null

    fun bindValueToView(view: LoadingSwitchButton, call: Call) {
        this.view = view
        view.tag = key
        view.onToggleRequest = {
            if (nextChecked == null) {
                val from = checkable.isChecked()
                nextChecked = !from
                updateView()
                // Example: checkable false gives nextChecked true while the switch stays unchecked
                // but loading; success then checks it, failure leaves it unchecked. A click while
                // a change is pending is ignored.
                call.disposeCheckedChange(this, from, !from)
            }
        }
        updateView()
    }

    /** @return true 时已直接刷新了绑定的 view; false 时 view 已不属于本项, 由调用方刷新列表项 */
    fun setDisposeResultWithView(success: Boolean): Boolean {
        val next = nextChecked
        if (success && next != null) checkable.setChecked(next)
        nextChecked = null
        return updateView()
    }

    fun changeChecked(checked: Boolean) {
        checkable.setChecked(checked)
        updateView()
    }

    private fun updateView(): Boolean {
        // 列表复用时 view 可能已绑定到别的项
        val v = view?.takeIf { it.tag == key } ?: return false
        v.isChecked = checkable.isChecked()
        v.isLoading = nextChecked != null
        return true
    }

    interface Checkable {
        fun setChecked(checked: Boolean)
        fun isChecked(): Boolean
    }

    interface Call {
        fun disposeCheckedChange(itemHelper: LoadingSwitchHelper, fromChecked: Boolean, nextChecked: Boolean)
    }
}
