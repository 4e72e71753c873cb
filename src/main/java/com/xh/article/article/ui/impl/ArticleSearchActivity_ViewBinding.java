/*
 * Connects the article search screen to its layout: each view id is looked up under a root view
 * and stored in the matching screen field, and four of those views route clicks into the screen's
 * onItemClick. The lookups use the required-view helpers, so a layout missing any of these ids
 * fails when binding runs instead of leaving a null field. unbind reverses this, nulling the
 * screen's fields and removing every click listener, and may be called only once.
 */
package com.xh.article.article.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class ArticleSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its being null marks the binding as already
   * released.
   */
  private ArticleSearchActivity target;

  /**
   * Each click view is kept so unbind can remove its listener later.
   */
  private View view7f090427;

  private View view7f0901d4;

  private View view7f0901a4;

  private View view7f090507;

  @UiThread
  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target) {
    // Binding an activity uses its window's decor view as the root under which every id is looked
    // up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSearchActivity_ViewBinding(final ArticleSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvCriteria = Utils.findRequiredViewAsType(source, R.id.tv_criteria, "field 'tvCriteria'", TextView.class);
    target.ivCriteria = Utils.findRequiredViewAsType(source, R.id.iv_criteria, "field 'ivCriteria'", ImageView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    // The delete icon is both a field and a click target, so one lookup feeds both the field and
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_search, "field 'mIvDelete' and method 'onItemClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete_search, "field 'mIvDelete'", ImageView.class);
    view7f0901a4 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has
    // finished being handled, so a quick double tap calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.llHistoryContainer = Utils.findRequiredViewAsType(source, R.id.ll_history_container, "field 'llHistoryContainer'", LinearLayout.class);
    target.flResultContainer = Utils.findRequiredViewAsType(source, R.id.fl_result_container, "field 'flResultContainer'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_back, "method 'onItemClick'");
    view7f090427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_criteria, "method 'onItemClick'");
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onItemClick'");
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.tvCriteria = null;
    target.ivCriteria = null;
    target.etSearchContent = null;
    target.mIvDelete = null;
    target.recyclerView = null;
    target.recyclerViewHistory = null;
    target.llHistoryContainer = null;
    target.flResultContainer = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops their references to the screen as well.
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
  }
}
