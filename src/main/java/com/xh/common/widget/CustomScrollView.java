/*
 * A ScrollView that reports each scroll change to an optional listener with the new vertical
 * offset and whether it moved down.
 */
package com.xh.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * @description   描述-重写的ScrollView
 */
public class CustomScrollView extends ScrollView {
    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    private final int min_distance=50;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener!=null){
            // Down means t is greater than oldt, so t=120 and oldt=100 gives true, while an
            // unchanged offset, as in a horizontal-only change, gives false.
            listener.onScroll(t,t>oldt);
        }
    }

    private OnScrollListener listener;

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public interface OnScrollListener{
        void onScroll(int scrollY,boolean isScrollDown);
    }
}
