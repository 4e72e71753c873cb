/*
 * Binds the views of the unrevised-page detail screen into the activity's fields and clears them
 * again. The constructors look up each view by id in a root view and assign it to the matching
 * field. `unbind` nulls the same fields once the screen no longer needs them. The views are held
 * only between construction and `unbind`, and `unbind` may run only once.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.article.R;
import com.xh.common.widget.SelectMoreView;
import com.pelnotor.xh_handwriting.HandWritingView;

/**
 * Implements ButterKnife's Unbinder, so the activity can release every view reference through one
 * `unbind` call.
 */
public class UnRevisePageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by `unbind`, and that null marks
   * the bindings as cleared.
   */
  private UnRevisePageDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public UnRevisePageDetailActivity_ViewBinding(UnRevisePageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong type raises an exception
   * whose message carries the quoted field name, so layout changes must keep these ids and types.
   */
  public UnRevisePageDetailActivity_ViewBinding(UnRevisePageDetailActivity target, View source) {
    this.target = target;

    target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tv_article_name, "field 'tvArticleName'", TextView.class);
    target.adatationRl = Utils.findRequiredViewAsType(source, R.id.adatation_view, "field 'adatationRl'", RelativeLayout.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    target.mHandWritingView = Utils.findRequiredViewAsType(source, R.id.handwritingview, "field 'mHandWritingView'", HandWritingView.class);
    target.tvAuthorModifyTime = Utils.findRequiredViewAsType(source, R.id.tv_author_modify_time, "field 'tvAuthorModifyTime'", TextView.class);
    target.tvWriteUseTime = Utils.findRequiredViewAsType(source, R.id.tv_write_use_time, "field 'tvWriteUseTime'", TextView.class);
    target.llArticleScore = Utils.findRequiredViewAsType(source, R.id.ll_article_score, "field 'llArticleScore'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_article_score, "field 'tvScore'", TextView.class);
    target.tvScoreStr = Utils.findRequiredViewAsType(source, R.id.tv_article_score_str, "field 'tvScoreStr'", TextView.class);
    target.rlHandwritingArea = Utils.findRequiredViewAsType(source, R.id.rl_handwriting_area, "field 'rlHandwritingArea'", RelativeLayout.class);
    // The field receives a plain View without a type check, so any widget with this id is
    // accepted.
    target.tvRevise = Utils.findRequiredView(source, R.id.tv_revise, "field 'tvRevise'");
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_article_point, "field 'tvPoint'", TextView.class);
    target.llUpdateSuggest = Utils.findRequiredViewAsType(source, R.id.ll_update_suggest, "field 'llUpdateSuggest'", LinearLayout.class);
    target.tvUpdateSuggest = Utils.findRequiredViewAsType(source, R.id.tv_update_suggest, "field 'tvUpdateSuggest'", TextView.class);
    // This id comes from a different module's R class than the other lookups, so the header view
    // must be present in that module's layout.
    target.selectMoreView = Utils.findRequiredViewAsType(source, com.xh.aartunc.R.id.include_header_smv, "field 'selectMoreView'", SelectMoreView.class);
    target.frameHeader = Utils.findRequiredViewAsType(source, R.id.include_header_view, "field 'frameHeader'", FrameLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so `this.target` can be cleared before the fields are
    // nulled; a second call finds null and throws.
    UnRevisePageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArticleName = null;
    target.adatationRl = null;
    target.tvMaterial = null;
    target.mHandWritingView = null;
    target.tvAuthorModifyTime = null;
    target.tvWriteUseTime = null;
    target.llArticleScore = null;
    target.tvScore = null;
    target.tvScoreStr = null;
    target.rlHandwritingArea = null;
    target.tvRevise = null;
    target.tvPoint = null;
    target.llUpdateSuggest = null;
    target.tvUpdateSuggest = null;
    target.selectMoreView = null;
    target.frameHeader = null;
    target.rlContainer = null;
  }
}
