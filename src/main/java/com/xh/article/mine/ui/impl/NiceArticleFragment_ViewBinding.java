/*
 * Looks up the fragment's count label, list and refresh layout in the given root view and stores
 * them in its fields. unbind later clears those fields. Each lookup goes through
 * findRequiredViewAsType, which fails when the id is missing or the view has the wrong type.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class NiceArticleFragment_ViewBinding implements Unbinder {
  private NiceArticleFragment target;

  /**
   * The fragment keeps this object, and the three fields must be set before initView or any
   * presenter callback touches them.
   */
  public NiceArticleFragment_ViewBinding(NiceArticleFragment target, View source) {
    this.target = target;

    target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared before the view fields are nulled.
    NiceArticleFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes the object single-use and releases its reference to the fragment.
    this.target = null;

    target.tvListCount = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
