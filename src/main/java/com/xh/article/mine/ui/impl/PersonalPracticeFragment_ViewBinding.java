/*
 * Binds the fragment's list, refresh layout and count label from the given root view and clears
 * them on unbind. Each required lookup fails when an id is missing or the view has the wrong type.
 * The binding is single-use, so a second unbind throws.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class PersonalPracticeFragment_ViewBinding implements Unbinder {
  private PersonalPracticeFragment target;

  /**
   * These fields must be filled before initView, which uses both the refresh layout and the count
   * label.
   */
  public PersonalPracticeFragment_ViewBinding(PersonalPracticeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalPracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first is what makes the repeat-call check above it work.
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tvListCount = null;
  }
}
