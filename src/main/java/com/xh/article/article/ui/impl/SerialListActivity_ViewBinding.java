/*
 * Binds the refresh layout and RecyclerView of a SerialListActivity to its fields by view id, and
 * clears those fields in unbind. When no source view is given, it looks the views up in the
 * window's decor view. A second unbind throws IllegalStateException, because the first one sets
 * target to null.
 */
package com.xh.article.article.ui.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class SerialListActivity_ViewBinding implements Unbinder {
  private SerialListActivity target;

  public SerialListActivity_ViewBinding(SerialListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SerialListActivity_ViewBinding(SerialListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SerialListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerview = null;
  }
}
