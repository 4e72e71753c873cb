/*
 * Looks up the tab strip and pager views for MyCollectionActivity with ButterKnife, and clears
 * both fields on unbind.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.xh.article.R;
import com.xh.common.view.CustomViewPager;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    /**
     * Uses the window's decor view as the search root, so it must run after the content view is
     * set.
     */
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        MyCollectionActivity target = this.target;
        // Calling unbind twice throws IllegalStateException because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.customViewPager = null;
    }
}
