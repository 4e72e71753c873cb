/*
 * Connects the activity's back header and start button to onViewClicked through debouncing
 * listeners, and keeps both views so unbind can detach them and drop the target.
 */
package com.xh.article.article.ui.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.aartunc.R;

public class WriteAppreciationActivity_ViewBinding implements Unbinder {
  private WriteAppreciationActivity target;

  /**
   * Kept only so unbind can clear this view's listener.
   */
  private View view7f0c00b3;

  private View view7f0c00cf;

  public WriteAppreciationActivity_ViewBinding(WriteAppreciationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteAppreciationActivity_ViewBinding(final WriteAppreciationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so the layout must contain
    // both views.
    view = Utils.findRequiredView(source, R.id.include_header_back, "method 'onViewClicked'");
    view7f0c00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.xh.article.R.id.tv_start, "method 'onViewClicked'");
    view7f0c00cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0c00b3.setOnClickListener(null);
    view7f0c00b3 = null;
    view7f0c00cf.setOnClickListener(null);
    view7f0c00cf = null;
  }
}
