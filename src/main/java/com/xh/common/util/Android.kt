/*
 * Turns dp values into pixels and color resources into color values, both through the application
 * context.
 */
package com.xh.common.util

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.xh.common.base.XHApplication
import com.xh.view.util.DisplayUtil

/**
 * For an Int receiver, the Int.dp in Extensions.kt is chosen instead, since its receiver type is
 * more specific.
 */
val Number.dp: Int
    get() = DisplayUtil.dp2px(XHApplication.getXHApplication(), toFloat())

@ColorInt
private fun getColor(@ColorRes res: Int): Int {
    return ContextCompat.getColor(XHApplication.getXHApplication(), res)
}
