/*
 * A RecyclerView that, on each finger-down, closes every open SwipeItemLayout inside children
 * other than the one under the touch point. The closing runs inside onInterceptTouchEvent before
 * the superclass is asked, so whether the touch is intercepted is still decided by RecyclerView
 * alone; closeSwipe walks each child's view tree depth-first to find the swipe layouts.
 */
package com.xh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 含 SwipeItemLayout 的列表：按下其他位置时收起已展开的菜单
 */
public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // findChildViewUnder gives null when the touch lands on empty space, so then no child
            // matches and every open menu closes.
            View touched = findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != touched) {
                    closeSwipe(child);
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    private static void closeSwipe(View view) {
        // Recursion stops at the first SwipeItemLayout on a branch; that layout's own descendants
        // are not searched.
        if (view instanceof SwipeItemLayout) {
            if (((SwipeItemLayout) view).isOpen()) {
                ((SwipeItemLayout) view).close();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                closeSwipe(group.getChildAt(i));
            }
        }
    }
}
