package com.xh.common.help

import kotlin.jvm.JvmStatic

/**
 * toBool reads 1 as null, 2 as true and any other number as false. A null input stays null.
 */
object SwLoadingHelper {

    /**
     * 切换状态的值转真实结果
     * 2表示切换为刷亮
     * 0表示切换为默认模式
     */
    @JvmStatic
    fun toValue(value: Int?) = if (DtoHelper.toBoolean(value)) 2 else 0

    /**
     * 根据value转回bool
     * null 初始化状态
     * true 刷亮状态
     * false 默认
     */
    fun toBool(value: Int?) = value?.let { if (it == 1) null else it == 2 }
}
