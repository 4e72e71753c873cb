/*
 * Looks up the header selector, tab layout and pager inside the given view and assigns them to the
 * activity's fields, throwing if any of them is missing or has the wrong type. The one-argument
 * constructor searches the window's decor view. unbind nulls the fields and the stored target.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.aartunc.R;
import com.xh.common.view.CustomViewPager;
import com.xh.common.widget.SelectMoreView;
import com.xh.tingsd.commonui.widget.tab.CustomTabLayout;

public class CommonCorrectedActivity_ViewBinding implements Unbinder {
  private CommonCorrectedActivity target;

  public CommonCorrectedActivity_ViewBinding(CommonCorrectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonCorrectedActivity_ViewBinding(CommonCorrectedActivity target, View source) {
    this.target = target;

    target.selectMoreView = Utils.findRequiredViewAsType(source, R.id.include_header_smv, "field 'selectMoreView'", SelectMoreView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tab, "field 'tabLayout'", CustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, com.xh.article.R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    CommonCorrectedActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call is detected and throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectMoreView = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
