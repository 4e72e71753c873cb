/*
 * Replaces the sign of an AppBarLayout fling velocity with the direction of the most recent nested
 * pre-scroll. onNestedPreScroll records that direction in isPositive, and the next onNestedFling
 * reads it. For upward flings from a RecyclerView, the consumed flag passed to the base behavior
 * is decided by how far down the list the first visible item sits.
 */
package com.xh.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 按最近一次滚动方向修正AppBarLayout的fling速度
 */
public class FlingBehavior extends AppBarLayout.Behavior {  
    /**
     * Adapter position of the first visible child above which an upward fling is reported to the
     * base class as consumed.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;  
    /**
     * True when the last pre-scroll had dy > 0. Written by onNestedPreScroll and read by
     * onNestedFling.
     */
    private boolean isPositive;  
  
    public FlingBehavior() {  
        super();  
    }  
  
    public FlingBehavior(Context context, AttributeSet attrs) {  
        super(context, attrs);
    }  
  
    @Override  
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {  
        // Example: if the last pre-scroll had dy = 12, isPositive is true, and a fling of -800
        // becomes 800. A velocity of exactly 0 is left unchanged.
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {  
            velocityY = velocityY * -1;  
        }
        if (target instanceof RecyclerView && velocityY < 0) {  
            final RecyclerView recyclerView = (RecyclerView) target;  
            final View firstChild = recyclerView.getChildAt(0);  
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // This replaces the incoming consumed value. If the first visible child is at position
            // 5, consumed is true; at position 2, it is false.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;  
        }  
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);  
    }  
  
    @Override  
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Recorded after super runs, so only the next fling sees this scroll's direction.
        isPositive = dy > 0;  
    }  
}
