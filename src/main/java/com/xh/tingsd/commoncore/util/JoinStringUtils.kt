/*
 * Joins list items into one string, using a callback for each item's text and for the separator.
 */
package com.xh.tingsd.commoncore.util

/**
 * 列表拼接成字符串
 */
object JoinStringUtils {

    fun <T> append(list: List<T>?, callback: AppendCallbackAdapter<T>): String {
        val builder = StringBuilder()
        list?.forEach { item ->
            if (builder.isNotEmpty()) builder.append(callback.separator)
            builder.append(callback.getString(item))
        }
        return builder.toString()
    }

    abstract class AppendCallbackAdapter<T>(val separator: String) {
        abstract fun getString(item: T): String
    }
}
