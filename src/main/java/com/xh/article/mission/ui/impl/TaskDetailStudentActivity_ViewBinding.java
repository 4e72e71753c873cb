/*
 * Connects TaskDetailStudentActivity's annotated fields and its onItemClick handler to views in
 * the layout. The constructor looks up each view by id, failing when a required one is missing,
 * and gives the start button, the detail text and the back button a debouncing click listener that
 * calls onItemClick. Those three views are kept in fields so that unbind can detach their
 * listeners. unbind also nulls every bound field on the activity and may run only once.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.xhcore.R;

public class TaskDetailStudentActivity_ViewBinding implements Unbinder {
  private TaskDetailStudentActivity target;

  private View view7f090518;

  private View view7f090100;

  private View view7f090427;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public TaskDetailStudentActivity_ViewBinding(TaskDetailStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailStudentActivity_ViewBinding(final TaskDetailStudentActivity target, View source) {
    this.target = target;

    View view;
    // tv_title resolves against the imported com.xh.xhcore.R, while the other ids are fully
    // qualified.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRequirement = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
    // Looked up as a plain View first, because the same view is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, com.xh.article.R.id.tv_start, "field 'tvStart' and method 'onItemClick'");
    target.tvStart = Utils.castView(view, com.xh.article.R.id.tv_start, "field 'tvStart'", TextView.class);
    view7f090518 = view;
    // The debouncing listener filters rapid repeated clicks before onItemClick's own 1000 ms check
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.tvMaterialName = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_material_name, "field 'tvMaterialName'", TextView.class);
    target.summaryLayout = Utils.findRequiredViewAsType(source, com.xh.article.R.id.summary_layout, "field 'summaryLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.xh.article.R.id.detail, "field 'tvDetail' and method 'onItemClick'");
    target.tvDetail = Utils.castView(view, com.xh.article.R.id.detail, "field 'tvDetail'", TextView.class);
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.tvSummary = Utils.findRequiredViewAsType(source, com.xh.article.R.id.summary, "field 'tvSummary'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, com.xh.article.R.id.number, "field 'number'", TextView.class);
    // The back button gets only a click binding and no field on the activity.
    view = Utils.findRequiredView(source, com.xh.aartunc.R.id.tv_back, "method 'onItemClick'");
    view7f090427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailStudentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTaskType = null;
    target.tvTime = null;
    target.tvRequirement = null;
    target.tvStart = null;
    target.tvMaterialName = null;
    target.summaryLayout = null;
    target.tvDetail = null;
    target.tvSummary = null;
    target.number = null;

    // Listeners are removed so the views no longer call into the released activity.
    view7f090518.setOnClickListener(null);
    view7f090518 = null;
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
  }
}
