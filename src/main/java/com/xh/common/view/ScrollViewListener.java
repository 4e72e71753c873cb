/*
 * Callback for XhScrollView scroll changes with new and old offsets.
 */
package com.xh.common.view;

public interface ScrollViewListener {

    void onScrollChanged(XhScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
