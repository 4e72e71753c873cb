/*
 * Binds and releases the views of a BaseBatchTaskListFragment in the ButterKnife pattern: the
 * constructor looks up each required view in the source view and assigns it to the fragment's
 * matching field, and unbind sets the same nine fields back to null. The recycler view id comes
 * from the imported com.xh.aartunc R class, while every other id is taken from com.xh.article.R.
 * The binding must be created after the fragment's layout exists and unbound once, when its views
 * go away.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.aartunc.R;

public class BaseBatchTaskListFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fields can be cleared; null afterwards marks this binding as
     * released.
     */
    private BaseBatchTaskListFragment target;

    public BaseBatchTaskListFragment_ViewBinding(BaseBatchTaskListFragment target, View source) {
        this.target = target;

        // Every lookup is required: ButterKnife's Utils throws when the id is missing or of the
        // wrong type, naming the field in its message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.xh.article.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvSelectable = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_selectable, "field 'tvSelectable'", TextView.class);
        target.selectSortLL = Utils.findRequiredView(source, com.xh.article.R.id.selectSortLL, "field 'selectSortLL'");
        target.selectSortTv = Utils.findRequiredViewAsType(source, com.xh.article.R.id.selectSortTv, "field 'selectSortTv'", TextView.class);
        target.selectSortLabel = Utils.findRequiredView(source, com.xh.article.R.id.selectSortLabel, "field 'selectSortLabel'");
        target.llBatchTitle = Utils.findRequiredView(source, com.xh.article.R.id.ll_batch_title, "field 'llBatchTitle'");
        target.llBatchBottom = Utils.findRequiredViewAsType(source, com.xh.article.R.id.ll_batch_bottom, "field 'llBatchBottom'", ViewGroup.class);
        target.tvSelectedCount = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseBatchTaskListFragment target = this.target;
        // A second unbind fails with an exception rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so this binding stops holding the fragment even as the fields
        // are nulled.
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.tvSelectable = null;
        target.selectSortLL = null;
        target.selectSortTv = null;
        target.selectSortLabel = null;
        target.llBatchTitle = null;
        target.llBatchBottom = null;
        target.tvSelectedCount = null;
    }
}
