/*
 * Binds NotSubmitActivity's recyclerView, mRefreshLayout and layoutRemind fields to views found in
 * a source view, by default the window's decor view. unbind clears them again. Each lookup throws
 * if the id is missing, and the quoted field name goes into that error. The recycler id comes from
 * the com.xh.aartunc resources, the other two from com.xh.article.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.aartunc.R;

public class NotSubmitActivity_ViewBinding  implements Unbinder {
    private NotSubmitActivity target;

    public NotSubmitActivity_ViewBinding(NotSubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotSubmitActivity_ViewBinding(NotSubmitActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.xh.article.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.layoutRemind = Utils.findRequiredView(source, com.xh.article.R.id.layout_remind, "field 'layoutRemind'");
    }

    @Override
    public void unbind() {
        NotSubmitActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.layoutRemind = null;
    }
}
