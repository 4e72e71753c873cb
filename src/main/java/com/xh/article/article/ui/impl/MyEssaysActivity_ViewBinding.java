/*
 * Connects MyEssaysActivity's title, list and refresh-layout fields to their views by id, and
 * clears them again on unbind. The views are looked up under the window's decor view unless
 * another root view is given.
 */
package com.xh.article.article.ui.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;
import com.xh.common.view.SwipeRecyclerView;

public class MyEssaysActivity_ViewBinding implements Unbinder {
  private MyEssaysActivity target;

  public MyEssaysActivity_ViewBinding(MyEssaysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEssaysActivity_ViewBinding(MyEssaysActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.include_header_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyEssaysActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerview = null;
    target.refreshLayout = null;
  }
}
