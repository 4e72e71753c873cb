/*
 * Extends the base binding: the base binds its own fields first, then this binds the list and
 * refresh layout of UnBatchTaskListFragment, and unbind clears them before the base clears its
 * own.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.aartunc.R;

public class UnBatchTaskListFragment_ViewBinding extends BaseBatchTaskListFragment_ViewBinding {
    private UnBatchTaskListFragment target;

    @UiThread
    public UnBatchTaskListFragment_ViewBinding(UnBatchTaskListFragment target, View source) {
        super(target, source);
        this.target = target;

        // The list id comes from the imported R class and the refresh layout id from the fully
        // qualified one, matching the fragment's annotations.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.xh.article.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UnBatchTaskListFragment target = this.target;
        // A second unbind throws here, before the base is called again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
        // The base is unbound last, after this subclass's fields are cleared.
        super.unbind();
    }
}
