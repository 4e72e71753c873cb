/*
 * Binds AllQuotesActivity's four view fields with ButterKnife: each is looked up by id in the
 * given root view and assigned directly, and unbind nulls them again.
 */
package com.xh.article.article.ui.impl;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class AllQuotesActivity_ViewBinding implements Unbinder {
  private AllQuotesActivity target;

  public AllQuotesActivity_ViewBinding(AllQuotesActivity target) {
    // Without a root view, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllQuotesActivity_ViewBinding(AllQuotesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change surfaces here.
    target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", TextView.class);
    target.rlTipsContainer = Utils.findRequiredViewAsType(source, R.id.rl_tips_container, "field 'rlTipsContainer'", RelativeLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllQuotesActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListCount = null;
    target.rlTipsContainer = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
