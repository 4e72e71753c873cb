/*
 * Switch whose click never flips it by itself: toggle hands the request to onToggleRequest, and
 * the checked state changes only when code sets it.
 */
package com.xh.tingsd.commonui.widget.switch_

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * 点击不直接切换的开关: 点击交给 onToggleRequest, 等待结果时显示为加载中(半透明且不可点)
 */
class LoadingSwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {

    var onToggleRequest: (() -> Unit)? = null

    var isLoading: Boolean = false
        set(value) {
            field = value
            alpha = if (value) 0.5f else 1f
        }

    /**
     * While isLoading, or with no callback set, a click does nothing.
     */
    override fun toggle() {
        if (!isLoading) onToggleRequest?.invoke()
    }
}
