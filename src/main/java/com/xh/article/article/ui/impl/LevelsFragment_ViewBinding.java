/*
 * Wires three views of a LevelsFragment's layout into its fields and clears them again, under
 * ButterKnife's Unbinder contract. The constructor looks each view up by id under the given root,
 * and unbind nulls the same fields so the fragment stops holding the views.
 */
package com.xh.article.article.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class LevelsFragment_ViewBinding implements Unbinder {
  private LevelsFragment target;

  public LevelsFragment_ViewBinding(LevelsFragment target, View source) {
    this.target = target;

    target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LevelsFragment target = this.target;
    // A second unbind fails here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListCount = null;
    target.mRefreshLayout = null;
    target.mRecyclerview = null;
  }
}
