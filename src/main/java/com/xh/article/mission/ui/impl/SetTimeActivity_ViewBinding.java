/*
 * Binds SetTimeActivity's annotated view fields to the views in its layout, and clears them again
 * in unbind. Each field is looked up by id in a source view, which is the window's decor view by
 * default, and assigned straight into the activity's package-visible fields. ButterKnife's
 * required lookups throw when an id is missing or has the wrong type. The kept target lets unbind
 * run once and fail on a second call.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.article.R;

public class SetTimeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null on unbind, which marks the bindings as cleared.
   */
  private SetTimeActivity target;

  public SetTimeActivity_ViewBinding(SetTimeActivity target) {
    // Searches the whole window content, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetTimeActivity_ViewBinding(SetTimeActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error ButterKnife raises when the view is
    // missing.
    target.etPostscript = Utils.findRequiredViewAsType(source, R.id.et_postscript, "field 'etPostscript'", EditText.class);
    // The day backgrounds are bound as plain Views because only their selected state is used.
    target.viewBgToday = Utils.findRequiredView(source, com.xh.aartunc.R.id.ll_index0_today, "field 'viewBgToday'");
    target.tvToday = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_index0_today, "field 'tvToday'", TextView.class);
    target.tvTodayInfo = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_index0_today_info, "field 'tvTodayInfo'", TextView.class);
    target.viewBgTomorrow = Utils.findRequiredView(source, com.xh.aartunc.R.id.ll_index1_tomorrow, "field 'viewBgTomorrow'");
    target.tvTomorrow = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_index1_tomorrow, "field 'tvTomorrow'", TextView.class);
    target.tvTomorrowInfo = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_index1_tomorrow_info, "field 'tvTomorrowInfo'", TextView.class);
    target.viewBgIndex2 = Utils.findRequiredView(source, com.xh.aartunc.R.id.ll_index2, "field 'viewBgIndex2'");
    target.tvIndex2 = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_index2, "field 'tvIndex2'", TextView.class);
    target.tvIndex2Info = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_index2_info, "field 'tvIndex2Info'", TextView.class);
    target.viewBgIndex3 = Utils.findRequiredView(source, com.xh.aartunc.R.id.ll_index3, "field 'viewBgIndex3'");
    target.tvIndex3 = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_index3, "field 'tvIndex3'", TextView.class);
    target.tvIndex3Info = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_index3_info, "field 'tvIndex3Info'", TextView.class);
    target.viewBgCustom = Utils.findRequiredView(source, com.xh.aartunc.R.id.ll_index4_custom, "field 'viewBgCustom'");
    target.tvCustom = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_index4_custom, "field 'tvCustom'", TextView.class);
    target.tvCustomInfo = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.tv_index4_custom_info, "field 'tvCustomInfo'", TextView.class);
    target.wordNum1 = Utils.findRequiredViewAsType(source, R.id.ll_number_1, "field 'wordNum1'", TextView.class);
    target.wordNum2 = Utils.findRequiredViewAsType(source, R.id.ll_number_2, "field 'wordNum2'", TextView.class);
    target.wordNum3 = Utils.findRequiredViewAsType(source, R.id.ll_number_3, "field 'wordNum3'", TextView.class);
    target.wordNum4 = Utils.findRequiredViewAsType(source, R.id.ll_number_4, "field 'wordNum4'", TextView.class);
    target.wordNum5 = Utils.findRequiredViewAsType(source, R.id.ll_number_5, "field 'wordNum5'", TextView.class);
    target.wordNum6 = Utils.findRequiredViewAsType(source, R.id.ll_number_6, "field 'wordNum6'", TextView.class);
    target.wordSetting = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'wordSetting'", TextView.class);
    // txt_min, set_time and time are bound here too, although the activity declares them at its
    // end.
    target.txtMin = Utils.findRequiredViewAsType(source, R.id.txt_min, "field 'txtMin'", TextView.class);
    target.setTime = Utils.findRequiredViewAsType(source, R.id.set_time, "field 'setTime'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    SetTimeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the guard above stops any repeat
    // call.
    this.target = null;

    // Nulling every field releases the view references held by the activity.
    target.etPostscript = null;
    target.viewBgToday = null;
    target.tvToday = null;
    target.tvTodayInfo = null;
    target.viewBgTomorrow = null;
    target.tvTomorrow = null;
    target.tvTomorrowInfo = null;
    target.viewBgIndex2 = null;
    target.tvIndex2 = null;
    target.tvIndex2Info = null;
    target.viewBgIndex3 = null;
    target.tvIndex3 = null;
    target.tvIndex3Info = null;
    target.viewBgCustom = null;
    target.tvCustom = null;
    target.tvCustomInfo = null;
    target.wordNum1 = null;
    target.wordNum2 = null;
    target.wordNum3 = null;
    target.wordNum4 = null;
    target.wordNum5 = null;
    target.wordNum6 = null;
    target.wordSetting = null;
    target.txtMin = null;
    target.setTime = null;
    target.time = null;
  }
}
