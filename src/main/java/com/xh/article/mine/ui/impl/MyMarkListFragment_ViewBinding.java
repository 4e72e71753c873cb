/*
 * Binds MyMarkListFragment's refresh layout and list view from the fragment's view with
 * ButterKnife, and clears them on unbind.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class MyMarkListFragment_ViewBinding implements Unbinder {
    private MyMarkListFragment target;

    public MyMarkListFragment_ViewBinding(MyMarkListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, naming
        // the field in the error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyMarkListFragment target = this.target;
        // Unbinding twice throws IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
