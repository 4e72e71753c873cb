/*
 * Connects GuidedWriteFragment's three annotated view fields to views in its layout with
 * ButterKnife, and clears them again on unbind.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class GuidedWriteFragment_ViewBinding implements Unbinder {
    private GuidedWriteFragment target;

    /**
     * Each lookup uses findRequiredViewAsType, which fails with an error naming the field if the
     * id is missing from source or the view has another type.
     */
    public GuidedWriteFragment_ViewBinding(GuidedWriteFragment target, View source) {
        this.target = target;

        target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GuidedWriteFragment target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvListCount = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
