/*
 * Sets LibraryCommonListFragment's refresh layout and recycler view from its root view by id, and
 * clears both fields on unbind. The lookups are required, so a layout lacking either id fails at
 * bind time instead of leaving a null field. unbind may run once; a second call throws.
 */
package com.xh.article.main.ui.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class LibraryCommonListFragment_ViewBinding implements Unbinder {

    private LibraryCommonListFragment target;

    public LibraryCommonListFragment_ViewBinding(LibraryCommonListFragment target, View source) {
        this.target = target;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LibraryCommonListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerview = null;
    }
}
