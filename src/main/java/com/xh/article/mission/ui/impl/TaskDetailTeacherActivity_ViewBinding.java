/*
 * Finds each of the activity's annotated views by id under a root view, stores it in the matching
 * field, and clears all of them in unbind. The one-argument constructor uses the window's decor
 * view as the root, so the content view must already be set. A missing id, or a view of the wrong
 * class in a typed lookup, throws an exception that names the field. unbind works once; a second
 * call throws.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.article.R;
import com.xh.common.view.CustomViewPager;
import com.xh.common.widget.SelectMoreView;
import com.xh.tingsd.commonui.widget.tab.CustomTabLayout;

public class TaskDetailTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private TaskDetailTeacherActivity target;

  public TaskDetailTeacherActivity_ViewBinding(TaskDetailTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailTeacherActivity_ViewBinding(TaskDetailTeacherActivity target, View source) {
    this.target = target;

    // Plain View fields need no type check; the typed lookups also verify the view's class.
    target.llSource = Utils.findRequiredView(source, R.id.ll_source, "field 'llSource'");
    target.selectMoreView = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.include_header_smv, "field 'selectMoreView'", SelectMoreView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    target.llExpand = Utils.findRequiredView(source, R.id.ll_expand, "field 'llExpand'");
    target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'layoutMenu'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSetObject = Utils.findRequiredViewAsType(source, R.id.tv_set_object, "field 'tvSetObject'", TextView.class);
    target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'slidingTabLayout'", CustomTabLayout.class);
    target.tvNotSubmit = Utils.findRequiredViewAsType(source, R.id.tv_not_submit, "field 'tvNotSubmit'", TextView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
    target.tvNotModify = Utils.findRequiredViewAsType(source, R.id.tv_not_modify, "field 'tvNotModify'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDetailTeacherActivity target = this.target;
    // Stops a second unbind from clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSource = null;
    target.selectMoreView = null;
    target.tvMaterial = null;
    target.llExpand = null;
    target.layoutMenu = null;
    target.tvTime = null;
    target.tvSetObject = null;
    target.tvRequirement = null;
    target.slidingTabLayout = null;
    target.tvNotSubmit = null;
    target.customViewPager = null;
    target.tvNotModify = null;
  }
}
