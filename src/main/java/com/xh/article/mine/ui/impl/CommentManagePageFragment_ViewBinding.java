/*
 * Binds CommentManagePageFragment's refresh layout and recycler view from a root view supplied by
 * the caller, and sets both back to null in unbind. There is only the constructor that takes the
 * root explicitly.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class CommentManagePageFragment_ViewBinding implements Unbinder {
  private CommentManagePageFragment target;

  @UiThread
  public CommentManagePageFragment_ViewBinding(CommentManagePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the root or the
    // view has another class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentManagePageFragment target = this.target;
    // Throws on a second unbind. The target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerview = null;
  }
}
