/*
 * List row that lays its children side by side and shows the menu by scrolling itself. scrollX 0
 * shows the content; scrollX equal to the menu's measured width shows the whole menu.
 * onInterceptTouchEvent takes a gesture once horizontal movement passes the touch slop and beats
 * vertical movement. onTouchEvent then follows the finger within [0, menu width] and, on release,
 * snaps open past half the menu width or closed otherwise. mOpen is reapplied after every layout,
 * and listeners hear only real changes.
 */
package com.xh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 左滑显示右侧菜单的列表项：第一个子 View 为内容，第二个子 View 为菜单（排在内容右侧）
 */
public class SwipeItemLayout extends ViewGroup {

    public interface SwipeListener {
        void onSwipeOpen(SwipeItemLayout layout);

        void onSwipeClose(SwipeItemLayout layout);
    }

    /**
     * Copied before notifying, so a listener may add or remove listeners during a callback.
     */
    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    /**
     * When false, nothing is intercepted and onTouchEvent falls back to plain View handling.
     */
    private boolean mSwipeEnable = true;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /**
     * The scroll at finger down, so a drag on an open row continues from the menu position.
     */
    private int mDownScrollX;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void setSwipeEnable(boolean enable) {
        mSwipeEnable = enable;
        if (!enable) {
            // Disabling also closes the row, notifying listeners if it was open.
            close();
        }
    }

    public void addSwipeListener(SwipeListener listener) {
        // Ignores null and a listener already added.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * 只保留这一个监听
     */
    public void setSwipeListener(SwipeListener listener) {
        mListeners.clear();
        addSwipeListener(listener);
    }

    private void open() {
        scrollTo(getMenuWidth(), 0);
        setOpen(true);
    }

    public void close() {
        scrollTo(0, 0);
        setOpen(false);
    }

    private void setOpen(boolean open) {
        if (mOpen == open) {
            return;
        }
        mOpen = open;
        // Iterates over a copy so callbacks can change mListeners safely during the loop.
        for (SwipeListener listener : new ArrayList<>(mListeners)) {
            if (open) {
                listener.onSwipeOpen(this);
            } else {
                listener.onSwipeClose(this);
            }
        }
    }

    private int getMenuWidth() {
        View menu = getChildCount() > 1 ? getChildAt(1) : null;
        // Width 0 when there is no second child or it is GONE, so open and drags then scroll
        // nothing.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            // The content is measured at exactly the row's width so it fills the row; the menu is
            // placed beyond its right edge.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        // Uses an exact height spec when given, otherwise the content's height. Example:
        // wrap_content with 60px content gives a 60px row, and the content is measured again at
        // exactly 60px.
        int heightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (content != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
        for (int i = 1; i < getChildCount(); i++) {
            LayoutParams lp = getChildAt(i).getLayoutParams();
            // A positive layout width is used exactly. match_parent and wrap_content are both
            // negative, so either gives at most the row's width.
            int childWidth = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            // Every child after the content gets exactly the row's height.
            getChildAt(i).measure(childWidth, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec),
                    MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, MeasureSpec.getSize(heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Visible children are placed left to right: content at 0 to row width, the menu from
            // row width to row width plus its own width.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Reapplies the scroll after every layout, so an open row still matches a menu whose width
        // changed.
        scrollTo(mOpen ? getMenuWidth() : 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Needs horizontal movement beyond the slop and beyond the vertical movement, so
                // vertical list scrolling passes through. Example with slop 24: dx 30, dy 10
                // starts a drag; dx 30, dy 40 does not.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // Stops the parent, such as a scrolling list, from intercepting the rest of
                    // this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Returning true during a move takes the gesture: the touched child gets ACTION_CANCEL and
        // later events come to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event; returning true keeps the rest of the
                // gesture coming here.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll: from 0, a finger 80px left gives x 80,
                // then clamped to [0, menu width].
                int x = (int) (mDownScrollX - (ev.getX() - mDownX));
                scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag so the next gesture must pass the slop test again.
                mDragging = false;
                // 滑过菜单一半即展开
                if (getScrollX() > getMenuWidth() / 2) {
                    // Strictly more than half: with a 200px menu, a release at 101 opens and one
                    // at 100 closes.
                    open();
                } else {
                    // close notifies listeners only if the row was open.
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
