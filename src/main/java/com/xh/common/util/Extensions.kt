/*
 * View, String, Int and Gson helpers: a rounded solid background, locale-aware formatting, a
 * dp-to-pixel conversion that uses the system density, and typed JSON parsing.
 */
package com.xh.common.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.google.gson.Gson
import java.util.Locale

fun View.setBG(context: Context, bgColor: Int, radius: Float) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.cornerRadius = radius
    // bgColor is a color resource id, which is resolved here, and not a color value.
    drawable.setColor(context.resources.getColor(bgColor))
    background = drawable
}

fun String.formatStr(vararg args: Any?): String {
    return java.lang.String.format(Locale.getDefault(), this, *args)
}


/**
 * dp 转 px（按系统密度，四舍五入）
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * The reified T supplies the class, so a call reads gson.fromJson<Foo>(json).
 */
inline fun <reified T> Gson.fromJson(json: String): T {
    return fromJson(json, T::class.java)
}
