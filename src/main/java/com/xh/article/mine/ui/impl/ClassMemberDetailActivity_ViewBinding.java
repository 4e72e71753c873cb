/*
 * Connects ClassMemberDetailActivity to its layout. It finds each required view by id and stores
 * it in the activity's fields, then attaches click listeners to the add, rename and back views,
 * all of which forward to onItemClick. unbind reverses this by clearing the fields and removing
 * the listeners, and it may run only once.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.article.R;

public class ClassMemberDetailActivity_ViewBinding implements Unbinder {
  private ClassMemberDetailActivity target;

  private View tvAddView;

  private View tvEditTitleView;

  private View headerBackView;

  public ClassMemberDetailActivity_ViewBinding(ClassMemberDetailActivity target) {
    // With only an activity given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClassMemberDetailActivity_ViewBinding(final ClassMemberDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.xh.xhcore.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onItemClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // The view is kept so that unbind can remove its listener later.
    tvAddView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // reaches onItemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_title, "field 'tvEditTitle' and method 'onItemClick'");
    target.tvEditTitle = Utils.castView(view, R.id.tv_edit_title, "field 'tvEditTitle'", TextView.class);
    tvEditTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // The back view only gets a listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onItemClick'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassMemberDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvTip = null;
    target.tvAdd = null;
    target.tvEditTitle = null;

    // Removing the listeners stops these views from keeping the activity reachable after
    // unbinding.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvEditTitleView.setOnClickListener(null);
    tvEditTitleView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
