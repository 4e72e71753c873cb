/*
 * Binds the eight views of CreateCustomGroupActivity: the count and names labels, the two name
 * containers, the name edit field and label, the tab strip and the pager. unbind clears them all.
 * The one-argument constructor searches the activity's decor view.
 */
package com.xh.article.mine.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.xh.article.R;
import com.xh.common.view.CustomViewPager;

public class CreateCustomGroupActivity_ViewBinding implements Unbinder {
  private CreateCustomGroupActivity target;

  @UiThread
  public CreateCustomGroupActivity_ViewBinding(CreateCustomGroupActivity target) {
    // The window's decor view is the root, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCustomGroupActivity_ViewBinding(CreateCustomGroupActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another class, so
    // the layout must contain all eight ids.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_added_count, "field 'mTvCount'", TextView.class);
    target.mTvAdded = Utils.findRequiredViewAsType(source, R.id.tv_added_info, "field 'mTvAdded'", TextView.class);
    target.mllEditContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_name_edit_container, "field 'mllEditContainer'", LinearLayout.class);
    target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.et_custom_group_name, "field 'mEtGroupName'", EditText.class);
    target.mllNameContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_name_container, "field 'mllNameContainer'", LinearLayout.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_custom_group_name, "field 'mTvGroupName'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCustomGroupActivity target = this.target;
    // Only the first unbind clears the fields. A second one finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity keeps no reference to these views after unbind.
    target.mTvCount = null;
    target.mTvAdded = null;
    target.mllEditContainer = null;
    target.mEtGroupName = null;
    target.mllNameContainer = null;
    target.mTvGroupName = null;
    target.slidingTabLayout = null;
    target.customViewPager = null;
  }
}
