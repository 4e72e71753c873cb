package com.xh.article.mission.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

/**
 * Binds the list views from the fragment's root view. findRequiredViewAsType throws if an id is
 * missing or has another type.
 */
public class CorrectPageFragment_ViewBinding implements Unbinder {
  private CorrectPageFragment target;

  public CorrectPageFragment_ViewBinding(CorrectPageFragment target, View source) {
    this.target = target;

    target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CorrectPageFragment target = this.target;
    // Unbinding is allowed once; a second call throws. Fields are nulled so the views are not kept
    // after the fragment's view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListCount = null;
    target.mRefreshLayout = null;
    target.mRecyclerview = null;
  }
}
