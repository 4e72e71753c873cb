/*
 * Binds CompositionMaterialFragment's count label, recycler view and refresh layout from a root
 * view supplied by the caller. unbind sets all three back to null.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class CompositionMaterialFragment_ViewBinding implements Unbinder {
  private CompositionMaterialFragment target;

  @UiThread
  public CompositionMaterialFragment_ViewBinding(CompositionMaterialFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different class.
    target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositionMaterialFragment target = this.target;
    // A repeat unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListCount = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
