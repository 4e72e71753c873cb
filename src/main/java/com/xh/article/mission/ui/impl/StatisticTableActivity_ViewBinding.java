/*
 * Connects StatisticTableActivity's annotated fields and its click handler to views found under a
 * root view, and undoes both in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Seven fields are looked up with a type check. Five views get a
 * debouncing click listener that forwards to onItemClick(View), and each of those views is kept in
 * a field so unbind can detach its listener.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class StatisticTableActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private StatisticTableActivity target;

  /**
   * This and the next four View fields hold the click-bound views only so unbind can remove their
   * listeners.
   */
  private View view2131296743;

  private View view2131297319;

  private View view2131296745;

  private View view2131296719;

  private View view2131296728;

  public StatisticTableActivity_ViewBinding(StatisticTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatisticTableActivity_ViewBinding(final StatisticTableActivity target, View source) {
    this.target = target;

    View view;
    target.tvClassSelect = Utils.findRequiredViewAsType(source, R.id.tv_class_select, "field 'tvClassSelect'", TextView.class);
    target.ivClassSelect = Utils.findRequiredViewAsType(source, R.id.iv_class_select, "field 'ivClassSelect'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvStatisticsSelect = Utils.findRequiredViewAsType(source, R.id.tv_statistics_select, "field 'tvStatisticsSelect'", TextView.class);
    target.ivStatisticsSelect = Utils.findRequiredViewAsType(source, R.id.iv_statistics_select, "field 'ivStatisticsSelect'", ImageView.class);
    // layout_select_class is both a field and a click target, so it is looked up once, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.layout_select_class, "field 'llSelectClass' and method 'onItemClick'");
    target.llSelectClass = Utils.castView(view, R.id.layout_select_class, "field 'llSelectClass'", LinearLayout.class);
    view2131296743 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding them to
    // the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // The back button id comes from com.xh.aartunc.R, another module's resources; it must still
    // exist in this layout or findRequiredView throws.
    view = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_back, "method 'onItemClick'");
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_statistics_time, "method 'onItemClick'");
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_article_number, "method 'onItemClick'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_integral, "method 'onItemClick'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticTableActivity target = this.target;
    // A second unbind call fails fast here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the layout being torn down.
    target.tvClassSelect = null;
    target.ivClassSelect = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tvStatisticsSelect = null;
    target.ivStatisticsSelect = null;
    target.llSelectClass = null;

    // Each listener is removed because the anonymous listener holds the target activity; the view
    // fields are then cleared.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
