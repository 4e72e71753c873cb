/*
 * Binds the views of a WriteAppreciationFragment layout to that fragment's fields and sends clicks
 * on the save-local and publish views to its onViewClicked. The constructor looks up every view in
 * the given source hierarchy, and each lookup is a required one. unbind clears the fields and
 * detaches both listeners, and it may run only once per binding.
 */
package com.xh.article.article.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.article.R;

public class WriteAppreciationFragment_ViewBinding implements Unbinder {
  private WriteAppreciationFragment target;

  /**
   * Kept only so unbind can detach its listener, because the fragment gets no field for this view.
   */
  private View viewTvSaveLocal;

  private View viewTvPublish;

  @UiThread
  public WriteAppreciationFragment_ViewBinding(final WriteAppreciationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup casts to the given class, and the quoted text only names the member in the error
    // raised when the id is absent from the source layout.
    target.contentInput = Utils.findRequiredViewAsType(source, R.id.content_input, "field 'contentInput'", EditText.class);
    target.titleInput = Utils.findRequiredViewAsType(source, R.id.title_input, "field 'titleInput'", EditText.class);
    target.wordNum = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'wordNum'", TextView.class);
    target.wordLimit = Utils.findRequiredViewAsType(source, R.id.word_limit, "field 'wordLimit'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Both clickable views share one handler, so the fragment tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_save_local, "method 'onViewClicked'");
    viewTvSaveLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    viewTvPublish = view;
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
    WriteAppreciationFragment target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentInput = null;
    target.titleInput = null;
    target.wordNum = null;
    target.wordLimit = null;
    target.titleLayout = null;
    target.line = null;

    // The listeners are removed, not just dropped, so the views stop holding anonymous classes
    // that reference the fragment.
    viewTvSaveLocal.setOnClickListener(null);
    viewTvSaveLocal = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
  }
}
