/*
 * Wires ArticleDetailTwoActivity's views from a root view. The constructor looks up each id,
 * stores typed views in the activity's fields, and attaches a debouncing click listener to 29
 * views. All of those listeners forward to the activity's single onViewClicked(View). Each clicked
 * view is also kept in a clickViewN field, so that unbind() can detach its listener. unbind() may
 * run only once. Afterwards the activity's view fields are null and no listener here still
 * references the activity.
 */
package com.xh.article.article.ui.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.xh.article.R;
import com.xh.common.view.CorrectRangeView;
import com.xh.common.view.SuperTextView;

/**
 * The view binding of ArticleDetailTwoActivity, in the form ButterKnife generates.
 */
public class ArticleDetailTwoActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind(). unbind() uses null here to detect a second call.
     */
    private ArticleDetailTwoActivity target;

    /**
     * clickView0 to clickView28 each hold one view that was given a click listener, in the order
     * the constructor binds them. unbind() reads them to remove those listeners, so each must stay
     * set until then.
     */
    private View clickView0;
    private View clickView1;
    private View clickView2;
    private View clickView3;
    private View clickView4;
    private View clickView5;
    private View clickView6;
    private View clickView7;
    private View clickView8;
    private View clickView9;
    private View clickView10;
    private View clickView11;
    private View clickView12;
    private View clickView13;
    private View clickView14;
    private View clickView15;
    private View clickView16;
    private View clickView17;
    private View clickView18;
    private View clickView19;
    private View clickView20;
    private View clickView21;
    private View clickView22;
    private View clickView23;
    private View clickView24;
    private View clickView25;
    private View clickView26;
    private View clickView27;
    private View clickView28;

    /**
     * Uses the window's decor view as the search root, so every id below must be somewhere in the
     * activity's content. Call it only after the layout has been set, or the required lookups
     * fail.
     */
    public ArticleDetailTwoActivity_ViewBinding(ArticleDetailTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it. source is the root
     * under which every id is searched.
     */
    public ArticleDetailTwoActivity_ViewBinding(final ArticleDetailTwoActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each click binding. The listener is attached through it, and
        // the same view is copied into the matching clickViewN.
        View view;
        // Each typed lookup finds the id under source, casts the view to the given class and
        // assigns the activity field. A missing id or a wrong view type throws at bind time, with
        // the quoted field description in the message, rather than leaving the field null.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.llArticleScore = Utils.findRequiredViewAsType(source, R.id.ll_article_score, "field 'llArticleScore'", LinearLayout.class);
        target.tvScoreStr = Utils.findRequiredViewAsType(source, R.id.tv_article_score_str, "field 'tvScoreStr'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
        target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.llCommentCount = Utils.findRequiredViewAsType(source, R.id.ll_comment_count, "field 'llCommentCount'", LinearLayout.class);
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
        target.tvWriteCommentTwo = Utils.findRequiredViewAsType(source, R.id.tv_write_comment_two, "field 'tvWriteCommentTwo'", TextView.class);
        // Two alternate correction layouts. Only their containers are bound as fields; many of the
        // buttons for these modes are bound further down as click targets.
        target.layoutCorrectModeOne = Utils.findRequiredViewAsType(source, R.id.layout_correct_mode_one, "field 'layoutCorrectModeOne'", LinearLayout.class);
        target.layoutCorrectModeTwo = Utils.findRequiredViewAsType(source, R.id.layout_correct_mode_two, "field 'layoutCorrectModeTwo'", LinearLayout.class);
        // The three mode-one buttons are looked up as SuperTextView, so the activity fields must
        // be declared with a compatible type or the cast fails.
        target.tvModeOneCorrected = Utils.findRequiredViewAsType(source, R.id.tv_correct_mode_one_corrected, "field 'tvModeOneCorrected'", SuperTextView.class);
        target.tvModeOneGood = Utils.findRequiredViewAsType(source, R.id.tv_correct_mode_one_good, "field 'tvModeOneGood'", SuperTextView.class);
        target.tvModeOneExcellent = Utils.findRequiredViewAsType(source, R.id.tv_correct_mode_one_excellent, "field 'tvModeOneExcellent'", SuperTextView.class);
        target.llPaintTool = Utils.findRequiredViewAsType(source, R.id.ll_paint_tool, "field 'llPaintTool'", LinearLayout.class);
        target.tvPaintPencil = Utils.findRequiredViewAsType(source, R.id.tv_paint_tool_pencil, "field 'tvPaintPencil'", TextView.class);
        target.tvPaintRubber = Utils.findRequiredViewAsType(source, R.id.tv_paint_tool_rubber, "field 'tvPaintRubber'", TextView.class);
        target.rlOperateContainer = Utils.findRequiredViewAsType(source, R.id.rl_operate_container, "field 'rlOperateContainer'", RelativeLayout.class);
        // The handwriting view gets a field but no click listener here; only the pencil, rubber
        // and expand controls get listeners.
        target.mHandWritingView = Utils.findRequiredViewAsType(source, R.id.handwritingview, "field 'mHandWritingView'", HandWritingView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit_and_jump, "field 'tvSubmit'", TextView.class);
        // The ImageView class argument must match the view the layout has at R.id.tv_more. The
        // field name plays no part in this check.
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", ImageView.class);
        target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics_value, "field 'tvStatistics'", TextView.class);
        target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_article_score, "field 'tvScore'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_article_point, "field 'tvPoint'", TextView.class);
        target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
        target.tvAuthorSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_author_school_name, "field 'tvAuthorSchoolName'", TextView.class);
        target.tvAuthorClassName = Utils.findRequiredViewAsType(source, R.id.tv_author_class_name, "field 'tvAuthorClassName'", TextView.class);
        target.tvShieldTime = Utils.findRequiredViewAsType(source, R.id.tv_author_show_time, "field 'tvShieldTime'", TextView.class);
        target.tvAuthorModifyTime = Utils.findRequiredViewAsType(source, R.id.tv_author_modify_time, "field 'tvAuthorModifyTime'", TextView.class);
        // The field name and the id differ here. The quoted description names the field, so an
        // error message points at llRightComment rather than at the id.
        target.llRightComment = Utils.findRequiredViewAsType(source, R.id.ll_write_comment, "field 'llRightComment'", LinearLayout.class);
        target.rlHandwritingArea = Utils.findRequiredViewAsType(source, R.id.rl_handwriting_area, "field 'rlHandwritingArea'", RelativeLayout.class);
        target.adatationRl = Utils.findRequiredViewAsType(source, R.id.adatation_view, "field 'adatationRl'", RelativeLayout.class);
        target.rlHandOperate = Utils.findRequiredViewAsType(source, R.id.rl_handwritingview_operate, "field 'rlHandOperate'", RelativeLayout.class);
        // Three CorrectRangeView instances, one per id. Like every other field, they are nulled in
        // unbind().
        target.crvPlatform = Utils.findRequiredViewAsType(source, R.id.crv_platform, "field 'crvPlatform'", CorrectRangeView.class);
        target.crvSchool = Utils.findRequiredViewAsType(source, R.id.crv_school, "field 'crvSchool'", CorrectRangeView.class);
        target.crvClazz = Utils.findRequiredViewAsType(source, R.id.crv_clazz, "field 'crvClazz'", CorrectRangeView.class);
        target.tvTaskDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_task_detail, "field 'tvTaskDetail'", TextView.class);
        target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tv_article_name, "field 'tvArticleName'", TextView.class);
        // Click bindings start here. R.id.tv_update was also bound as the tvUpdate field above.
        // The same View is fetched again, so the field and the click target are one object.
        view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
        clickView0 = view;
        // DebouncingOnClickListener filters rapid repeat clicks and calls doClick only for the
        // clicks it accepts. doClick forwards the clicked view to target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself. Because all 29 listeners call the same method,
                // the activity's onViewClicked must tell the sources apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        // R.id.tv_back has no field on the activity, so clickView1 is the only reference to it
        // kept here.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        clickView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same view as tvSubmit. If the activity later calls setOnClickListener on tvSubmit, that
        // replaces this listener and onViewClicked no longer fires for it.
        view = Utils.findRequiredView(source, R.id.tv_submit_and_jump, "method 'onViewClicked'");
        clickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        clickView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_material, "method 'onViewClicked'");
        clickView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paint_tool_pencil, "method 'onViewClicked'");
        clickView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paint_tool_rubber, "method 'onViewClicked'");
        clickView6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // R.id.tv_expand_handview is clickable only and has no activity field.
        view = Utils.findRequiredView(source, R.id.tv_expand_handview, "method 'onViewClicked'");
        clickView7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_write_comment, "method 'onViewClicked'");
        clickView8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_write_comment_two, "method 'onViewClicked'");
        clickView9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The mode-one choices corrected, good and excellent are each both a field and a click
        // target, held in clickView10 to clickView12.
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_one_corrected, "method 'onViewClicked'");
        clickView10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_one_good, "method 'onViewClicked'");
        clickView11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_one_excellent, "method 'onViewClicked'");
        clickView12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // R.id.tv_correct_mode_two_0 through _9 are ten clickable views with no fields, held in
        // clickView13 to clickView22. Adding or removing one needs a matching field, a binding
        // here and a matching release in unbind().
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_two_0, "method 'onViewClicked'");
        clickView13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_two_1, "method 'onViewClicked'");
        clickView14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_two_2, "method 'onViewClicked'");
        clickView15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_two_3, "method 'onViewClicked'");
        clickView16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_two_4, "method 'onViewClicked'");
        clickView17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_two_5, "method 'onViewClicked'");
        clickView18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_two_6, "method 'onViewClicked'");
        clickView19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_two_7, "method 'onViewClicked'");
        clickView20 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_two_8, "method 'onViewClicked'");
        clickView21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_two_9, "method 'onViewClicked'");
        clickView22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The mode-two clear button is clickView23, the last of the mode-two group.
        view = Utils.findRequiredView(source, R.id.tv_correct_mode_two_clear, "method 'onViewClicked'");
        clickView23 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The score container is both llArticleScore and clickView24, so the same view is
        // reachable as a field and through the click handler.
        view = Utils.findRequiredView(source, R.id.ll_article_score, "method 'onViewClicked'");
        clickView24 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The praise container is clickable only. ivPraise and tvPraiseCount are bound as fields
        // without listeners of their own.
        view = Utils.findRequiredView(source, R.id.ll_article_praise_container, "method 'onViewClicked'");
        clickView25 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_task_detail, "method 'onViewClicked'");
        clickView26 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both ll_comment_count and tv_comment_count get listeners. Each one reaches onViewClicked
        // with its own view as p0.
        view = Utils.findRequiredView(source, R.id.ll_comment_count, "method 'onViewClicked'");
        clickView27 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last click binding. clickView28 is also the last one released in unbind().
        view = Utils.findRequiredView(source, R.id.tv_comment_count, "method 'onViewClicked'");
        clickView28 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the rest of the method can still
        // null the activity's fields.
        ArticleDetailTwoActivity target = this.target;
        // A second unbind() sees null here and throws. Without this check it would reach
        // clickView0, which is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor assigned, in the same order, so the activity
        // keeps no view references after unbind(). Activity code that reads these fields
        // afterwards gets null.
        target.mScrollView = null;
        target.llArticleScore = null;
        target.tvScoreStr = null;
        target.tvUpdate = null;
        target.ivPraise = null;
        target.tvPraiseCount = null;
        target.tvCommentCount = null;
        target.llCommentCount = null;
        target.tvWriteComment = null;
        target.tvWriteCommentTwo = null;
        target.layoutCorrectModeOne = null;
        target.layoutCorrectModeTwo = null;
        target.tvModeOneCorrected = null;
        target.tvModeOneGood = null;
        target.tvModeOneExcellent = null;
        target.llPaintTool = null;
        target.tvPaintPencil = null;
        target.tvPaintRubber = null;
        target.rlOperateContainer = null;
        target.mHandWritingView = null;
        target.tvSubmit = null;
        target.tvMore = null;
        target.tvStatistics = null;
        target.tvMaterial = null;
        target.tvScore = null;
        target.tvPoint = null;
        target.tvAuthorName = null;
        target.tvAuthorSchoolName = null;
        target.tvAuthorClassName = null;
        target.tvShieldTime = null;
        target.tvAuthorModifyTime = null;
        target.llRightComment = null;
        target.rlHandwritingArea = null;
        target.adatationRl = null;
        target.rlHandOperate = null;
        target.crvPlatform = null;
        target.crvSchool = null;
        target.crvClazz = null;
        target.tvTaskDetail = null;
        target.tvArticleName = null;
        // Each anonymous listener holds target, so a view that outlives unbind() would otherwise
        // keep the activity reachable. Each listener is removed first, and then its clickViewN is
        // dropped.
        clickView0.setOnClickListener(null);
        clickView0 = null;
        clickView1.setOnClickListener(null);
        clickView1 = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
        clickView3.setOnClickListener(null);
        clickView3 = null;
        clickView4.setOnClickListener(null);
        clickView4 = null;
        clickView5.setOnClickListener(null);
        clickView5 = null;
        clickView6.setOnClickListener(null);
        clickView6 = null;
        clickView7.setOnClickListener(null);
        clickView7 = null;
        clickView8.setOnClickListener(null);
        clickView8 = null;
        clickView9.setOnClickListener(null);
        clickView9 = null;
        clickView10.setOnClickListener(null);
        clickView10 = null;
        clickView11.setOnClickListener(null);
        clickView11 = null;
        clickView12.setOnClickListener(null);
        clickView12 = null;
        clickView13.setOnClickListener(null);
        clickView13 = null;
        clickView14.setOnClickListener(null);
        clickView14 = null;
        clickView15.setOnClickListener(null);
        clickView15 = null;
        clickView16.setOnClickListener(null);
        clickView16 = null;
        clickView17.setOnClickListener(null);
        clickView17 = null;
        clickView18.setOnClickListener(null);
        clickView18 = null;
        clickView19.setOnClickListener(null);
        clickView19 = null;
        clickView20.setOnClickListener(null);
        clickView20 = null;
        clickView21.setOnClickListener(null);
        clickView21 = null;
        clickView22.setOnClickListener(null);
        clickView22 = null;
        clickView23.setOnClickListener(null);
        clickView23 = null;
        clickView24.setOnClickListener(null);
        clickView24 = null;
        clickView25.setOnClickListener(null);
        clickView25 = null;
        clickView26.setOnClickListener(null);
        clickView26 = null;
        clickView27.setOnClickListener(null);
        clickView27 = null;
        // clickView28 is the last one. Any new click binding needs its own field, a
        // setOnClickListener(null) and a null assignment here.
        clickView28.setOnClickListener(null);
        clickView28 = null;
    }
}
