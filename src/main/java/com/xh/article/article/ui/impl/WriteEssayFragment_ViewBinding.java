/*
 * Connects the fragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it and assigns it to the target, then
 * routes clicks on the save and publish views to onViewClicked through debouncing listeners.
 * unbind reverses all of this and may run only once.
 */
package com.xh.article.article.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.article.R;

public class WriteEssayFragment_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run.
   */
  private WriteEssayFragment target;

  /**
   * These two references keep the clickable views so unbind can detach their listeners.
   */
  private View view2131297504;

  private View view2131297533;

  public WriteEssayFragment_ViewBinding(final WriteEssayFragment target, View source) {
    this.target = target;

    View view;
    // This single view serves both as the tvSaveLocal field and as a click source. The lookup
    // fails with an exception if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_save_local, "field 'tvSaveLocal' and method 'onViewClicked'");
    target.tvSaveLocal = Utils.castView(view, R.id.tv_save_local, "field 'tvSaveLocal'", TextView.class);
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentInput = Utils.findRequiredViewAsType(source, R.id.content_input, "field 'contentInput'", EditText.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title2'", TextView.class);
    target.titleInput = Utils.findRequiredViewAsType(source, R.id.title_input, "field 'titleInput'", EditText.class);
    target.wordNum = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'wordNum'", TextView.class);
    target.wordLimit = Utils.findRequiredViewAsType(source, R.id.word_limit, "field 'wordLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteEssayFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveLocal = null;
    target.contentInput = null;
    target.title1 = null;
    target.title2 = null;
    target.titleInput = null;
    target.wordNum = null;
    target.wordLimit = null;

    // Each listener captures target, so removing them stops the views from keeping the fragment
    // reachable.
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
  }
}
