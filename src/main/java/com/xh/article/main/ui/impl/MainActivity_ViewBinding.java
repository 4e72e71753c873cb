/*
 * Binds MainActivity's pager, tab layout and hide-bars container by id. The one-argument
 * constructor binds against the activity window's decor view, so the content view must already be
 * set when it runs. unbind clears the three fields and may run only once; a second call throws
 * because the target reference is already null.
 */
package com.xh.article.main.ui.impl;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.xh.article.R;
import com.xh.common.view.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'mViewPager'", CustomViewPager.class);
        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
        target.hideBars = Utils.findRequiredViewAsType(source, R.id.hide_bars, "field 'hideBars'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.mCommonTabLayout = null;
        target.hideBars = null;
    }
}
