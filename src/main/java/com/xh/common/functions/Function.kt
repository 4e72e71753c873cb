/*
 * Declares a single-method callback, usable as a lambda, that consumes one value.
 */
package com.xh.common.functions

/**
 * 范型定义的接口
 */
fun interface Function<T> {
    fun apply(t: T)
}
