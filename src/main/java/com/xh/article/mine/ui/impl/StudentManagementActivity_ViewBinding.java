/*
 * Binds StudentManagementActivity's tab strip and view pager to its fields when constructed, and
 * sets them to null again on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches the given root. findRequiredViewAsType throws if a view
 * is missing or of the wrong type.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.xh.article.R;
import com.xh.common.view.CustomViewPager;

/**
 * The view binding of StudentManagementActivity, in the form ButterKnife generates.
 */
public class StudentManagementActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private StudentManagementActivity target;


    public StudentManagementActivity_ViewBinding(StudentManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudentManagementActivity_ViewBinding(final StudentManagementActivity target, View source) {
        this.target = target;

        View view;
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        StudentManagementActivity target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.customViewPager = null;
    }
}
