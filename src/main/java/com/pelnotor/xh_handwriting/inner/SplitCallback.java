/*
 * Receives each segment and its zero-based position from StrokeTools.splitString.
 */
package com.pelnotor.xh_handwriting.inner;

/**
 * 分割字符串时逐段回调
 */
public interface SplitCallback {
    void onSplit(int index, String content);
}
