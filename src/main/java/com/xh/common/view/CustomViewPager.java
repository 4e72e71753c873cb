/*
 * ViewPager whose swipe paging stays off until setPagingEnabled(true). While disabled, both touch
 * handlers return false without reaching ViewPager, so drags go to children and parents, and
 * setCurrentItem still changes page.
 */
package com.xh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动翻页的 ViewPager（默认禁止，setCurrentItem 不受影响）
 */
public class CustomViewPager extends ViewPager {
    /**
     * false by default, so swiping starts out disabled.
     */
    private boolean mPagingEnabled;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while disabled ViewPager's own handler never runs and keeps no
        // drag state.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }
}
