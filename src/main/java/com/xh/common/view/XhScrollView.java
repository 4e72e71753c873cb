/*
 * A ScrollView that passes each scroll change, with its new and previous offsets, to at most one
 * listener held in a single field.
 */
package com.xh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时把新旧偏移交给 ScrollViewListener 的 ScrollView
 */
public class XhScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public XhScrollView(Context context) {
        super(context);
    }

    public XhScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first, so the listener is told after the platform's own handling.
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling behaves as in a plain ScrollView.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
