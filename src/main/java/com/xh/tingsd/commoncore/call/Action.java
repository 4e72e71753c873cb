/*
 * Callback that takes one value of type T and returns nothing.
 */
package com.xh.tingsd.commoncore.call;

/**
 * 单参数回调
 */
public interface Action<T> {
    void apply(T t);
}
