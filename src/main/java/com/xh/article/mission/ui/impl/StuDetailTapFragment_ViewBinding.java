/*
 * Binds three StuDetailTapFragment fields to views under the given root view with type-checked
 * lookups, and nulls them again in unbind. There are no click bindings, and the constructor always
 * takes the root view explicitly.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class StuDetailTapFragment_ViewBinding implements Unbinder {
  private StuDetailTapFragment target;

  public StuDetailTapFragment_ViewBinding(StuDetailTapFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, so a layout
    // without these ids fails here at bind time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StuDetailTapFragment target = this.target;
    // As in the activity binding, unbinding twice throws; target doubles as the bound-state flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
