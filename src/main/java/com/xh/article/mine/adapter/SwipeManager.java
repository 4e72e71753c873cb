/*
 * Keeps each distinct swipe row layout handed to it, so that opening one row can close every other
 * row still open. The list only grows and holds every layout ever registered.
 */
package com.xh.article.mine.adapter;

import com.xh.common.view.SwipeItemLayout;

import java.util.ArrayList;

/**
 * 存放侧滑的Manger。
 */
public class SwipeManager {
    private ArrayList<SwipeItemLayout> mSwipeItemLayouts = new ArrayList<>();

    public void add(SwipeItemLayout swipeItemLayout) {
        if (!this.mSwipeItemLayouts.contains(swipeItemLayout)) {
            this.mSwipeItemLayouts.add(swipeItemLayout);
        }
    }

    public void closeOther(SwipeItemLayout swipeItemLayout) {
        for (SwipeItemLayout otherSwipeitem : mSwipeItemLayouts) {
            if (otherSwipeitem.isOpen() && !otherSwipeitem.equals(swipeItemLayout)) {
                otherSwipeitem.close();
            }
        }
    }
}
