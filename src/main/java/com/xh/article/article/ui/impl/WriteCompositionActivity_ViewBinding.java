/*
 * Connects the back view in the activity's window to WriteCompositionActivity.onViewClicked
 * through a debouncing listener, and detaches it on unbind.
 */
package com.xh.article.article.ui.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.aartunc.R;

public class WriteCompositionActivity_ViewBinding implements Unbinder {
  private WriteCompositionActivity target;

  private View viewTvBack;

  @UiThread
  public WriteCompositionActivity_ViewBinding(WriteCompositionActivity target) {
    // The window's decor view serves as the source, so tv_back must be somewhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteCompositionActivity_ViewBinding(final WriteCompositionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards a second unbind, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
