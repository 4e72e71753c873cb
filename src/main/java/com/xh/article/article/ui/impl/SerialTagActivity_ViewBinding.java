/*
 * Binds the refresh layout, RecyclerView, count text, confirm and cancel views of a
 * SerialTagActivity. Clicks on confirm, cancel and back are all routed to the activity's
 * onViewClicked. The confirm and back ids come from com.xh.aartunc's R class, while the others
 * come from this module's. Each clickable view is also kept in a field here, so unbind can remove
 * its listener after clearing the activity's fields.
 */
package com.xh.article.article.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class SerialTagActivity_ViewBinding implements Unbinder {
  private SerialTagActivity target;

  private View tvConfirmView;

  private View tvCancleView;

  private View tvBackView;

  public SerialTagActivity_ViewBinding(SerialTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SerialTagActivity_ViewBinding(final SerialTagActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Reused for each clickable view; findRequiredView throws if an id is absent, naming the field
    // or method in its message.
    View view;
    view = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = view;
    tvConfirmView = view;
    // The debouncing listener passes a click on to doClick only if no other debounced click was
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = view;
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SerialTagActivity target = this.target;
    // target is set to null just below, so a second unbind fails here before it touches the
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerview = null;
    target.tvCount = null;
    target.tvConfirm = null;
    target.tvCancle = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
