/*
 * Looks up five views of MyEssayCloudBoxActivity by id and stores them in its fields, then clears
 * the same fields on unbind, under ButterKnife's Unbinder contract. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set. tvTips is
 * resolved through a resource class from a different package than the others. A lookup that finds
 * no view, or a view of the wrong type, fails at once instead of leaving a field null.
 */
package com.xh.article.article.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;
import com.xh.common.view.SuperTextView;
import com.xh.common.view.SwipeRecyclerView;

public class MyEssayCloudBoxActivity_ViewBinding implements Unbinder {
  private MyEssayCloudBoxActivity target;

  public MyEssayCloudBoxActivity_ViewBinding(MyEssayCloudBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEssayCloudBoxActivity_ViewBinding(MyEssayCloudBoxActivity target, View source) {
    this.target = target;

    target.tvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'tvWrite'", SuperTextView.class);
    target.llToolBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_toolBar_container, "field 'llToolBarContainer'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEssayCloudBoxActivity target = this.target;
    // Guards against a repeated unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWrite = null;
    target.llToolBarContainer = null;
    target.mRecyclerview = null;
    target.refreshLayout = null;
    target.tvTips = null;
  }
}
