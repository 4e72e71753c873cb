/*
 * Binds the activity's tab layout and custom pager from its view tree and clears them on unbind.
 * The one-argument constructor uses the window's decor view as that tree. Both lookups fail when
 * an id is missing or the view has the wrong type.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.xh.article.R;
import com.xh.common.view.CustomViewPager;

public class PersonalAssignmentActivity_ViewBinding implements Unbinder {
  private PersonalAssignmentActivity target;

  public PersonalAssignmentActivity_ViewBinding(PersonalAssignmentActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalAssignmentActivity_ViewBinding(PersonalAssignmentActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so only the first unbind succeeds and any later
    // call throws.
    PersonalAssignmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.customViewPager = null;
  }
}
