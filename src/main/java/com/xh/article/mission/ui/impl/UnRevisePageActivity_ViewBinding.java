/*
 * Connects the activity's bound fields and its back button to the inflated views. The constructors
 * look up the required refresh layout, list and back view in a source view, which defaults to the
 * window's decor view. Back-button clicks reach onItemClick through a debouncing listener. unbind
 * detaches the listener and nulls the fields.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class UnRevisePageActivity_ViewBinding implements Unbinder {
    private UnRevisePageActivity target;

    private View tvBackView;

    public UnRevisePageActivity_ViewBinding(UnRevisePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnRevisePageActivity_ViewBinding(final UnRevisePageActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        tvBackView = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_back, "method 'onItemClick'");
        tvBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UnRevisePageActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerview = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;

    }
}
