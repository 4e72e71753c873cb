package com.xh.article.article.ui.impl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import com.appgole.analytics.EventService;
import com.daltezo.text.helper.PowerTextSelectableHelper;
import com.xh.article.R;
import com.xh.article.R2;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.presenter.impl.ArticleDetailTwoPresenter;
import com.xh.article.article.ui.IArticleDetailTwoView;
import com.xh.article.clipboard.ITempClipboard;
import com.xh.article.clipboard.TempClipboardAction;
import com.xh.article.clipboard.TempClipboardDelegate;
import com.xh.article.dialog.ArticleReportDialog;
import com.xh.common.base.BaseActivity;
import com.xh.common.bury.BuryUtil;
import com.xh.common.constants.NotesPermission;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.help.SelectPopWindowHelper;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.RoutManager;
import com.xh.common.util.SpannableStringUtils;
import com.xh.common.util.TimeUtil;
import com.xh.common.view.CorrectRangeGroup;
import com.xh.common.view.CorrectRangeView;
import com.xh.common.view.MeiAdaptationTextView;
import com.xh.common.view.MeiHandWritingViewLayoutParams;
import com.xh.common.view.SuperTextView;
import com.xh.common.view.article.OperationHelper;
import com.xh.common.widget.BaseDialog;
import com.xh.common.widget.CommentDialog;
import com.xh.common.widget.MorePop;
import com.xh.tingsd.commoncore.help.MessageHelper;
import com.xh.tingsd.commonui.popup.SelectPopItem;
import com.xh.tingsd.commonui.span.CenterAlignImageSpan;
import com.xh.view.TipDialogHelper;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.base.IBaseView;
import com.xh.xhcore.common.util.DensityUtil;
import com.xh.xhcore.common.util.XHLog;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the activity's view fields (R2 ids are the app's R ids) and routes its clicks to onViewClicked,
 * as ButterKnife's generated binding would.
 */
public class ArticleDetailTwoActivity_ViewBinding implements Unbinder {
    private ArticleDetailTwoActivity target;

    public ArticleDetailTwoActivity_ViewBinding(ArticleDetailTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleDetailTwoActivity_ViewBinding(final ArticleDetailTwoActivity target, View source) {
        this.target = target;
        target.mScrollView = Utils.findRequiredViewAsType(source, com.xh.article.R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.llArticleScore = Utils.findRequiredViewAsType(source, com.xh.article.R.id.ll_article_score, "field 'llArticleScore'", LinearLayout.class);
        target.tvScoreStr = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_article_score_str, "field 'tvScoreStr'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.ivPraise = Utils.findRequiredViewAsType(source, com.xh.article.R.id.iv_praise, "field 'ivPraise'", ImageView.class);
        target.tvPraiseCount = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.llCommentCount = Utils.findRequiredViewAsType(source, com.xh.article.R.id.ll_comment_count, "field 'llCommentCount'", LinearLayout.class);
        target.tvWriteComment = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
        target.tvWriteCommentTwo = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_write_comment_two, "field 'tvWriteCommentTwo'", TextView.class);
        target.layoutCorrectModeOne = Utils.findRequiredViewAsType(source, com.xh.article.R.id.layout_correct_mode_one, "field 'layoutCorrectModeOne'", LinearLayout.class);
        target.layoutCorrectModeTwo = Utils.findRequiredViewAsType(source, com.xh.article.R.id.layout_correct_mode_two, "field 'layoutCorrectModeTwo'", LinearLayout.class);
        target.tvModeOneCorrected = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_correct_mode_one_corrected, "field 'tvModeOneCorrected'", SuperTextView.class);
        target.tvModeOneGood = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_correct_mode_one_good, "field 'tvModeOneGood'", SuperTextView.class);
        target.tvModeOneExcellent = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_correct_mode_one_excellent, "field 'tvModeOneExcellent'", SuperTextView.class);
        target.llPaintTool = Utils.findRequiredViewAsType(source, com.xh.article.R.id.ll_paint_tool, "field 'llPaintTool'", LinearLayout.class);
        target.tvPaintPencil = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_paint_tool_pencil, "field 'tvPaintPencil'", TextView.class);
        target.tvPaintRubber = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_paint_tool_rubber, "field 'tvPaintRubber'", TextView.class);
        target.rlOperateContainer = Utils.findRequiredViewAsType(source, com.xh.article.R.id.rl_operate_container, "field 'rlOperateContainer'", RelativeLayout.class);
        target.mHandWritingView = Utils.findRequiredViewAsType(source, com.xh.article.R.id.handwritingview, "field 'mHandWritingView'", HandWritingView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_submit_and_jump, "field 'tvSubmit'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_more, "field 'tvMore'", ImageView.class);
        target.tvStatistics = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_statistics_value, "field 'tvStatistics'", TextView.class);
        target.tvMaterial = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_material, "field 'tvMaterial'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_article_score, "field 'tvScore'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_article_point, "field 'tvPoint'", TextView.class);
        target.tvAuthorName = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
        target.tvAuthorSchoolName = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_author_school_name, "field 'tvAuthorSchoolName'", TextView.class);
        target.tvAuthorClassName = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_author_class_name, "field 'tvAuthorClassName'", TextView.class);
        target.tvShieldTime = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_author_show_time, "field 'tvShieldTime'", TextView.class);
        target.tvAuthorModifyTime = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_author_modify_time, "field 'tvAuthorModifyTime'", TextView.class);
        target.llRightComment = Utils.findRequiredViewAsType(source, com.xh.article.R.id.ll_write_comment, "field 'llRightComment'", LinearLayout.class);
        target.rlHandwritingArea = Utils.findRequiredViewAsType(source, com.xh.article.R.id.rl_handwriting_area, "field 'rlHandwritingArea'", RelativeLayout.class);
        target.adatationRl = Utils.findRequiredViewAsType(source, com.xh.article.R.id.adatation_view, "field 'adatationRl'", RelativeLayout.class);
        target.rlHandOperate = Utils.findRequiredViewAsType(source, com.xh.article.R.id.rl_handwritingview_operate, "field 'rlHandOperate'", RelativeLayout.class);
        target.crvPlatform = Utils.findRequiredViewAsType(source, com.xh.article.R.id.crv_platform, "field 'crvPlatform'", CorrectRangeView.class);
        target.crvSchool = Utils.findRequiredViewAsType(source, com.xh.article.R.id.crv_school, "field 'crvSchool'", CorrectRangeView.class);
        target.crvClazz = Utils.findRequiredViewAsType(source, com.xh.article.R.id.crv_clazz, "field 'crvClazz'", CorrectRangeView.class);
        target.tvTaskDetail = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_see_task_detail, "field 'tvTaskDetail'", TextView.class);
        target.tvArticleName = Utils.findRequiredViewAsType(source, com.xh.article.R.id.tv_article_name, "field 'tvArticleName'", TextView.class);
        int[] clicks = {com.xh.article.R.id.tv_update, com.xh.article.R.id.tv_back, com.xh.article.R.id.tv_submit_and_jump, com.xh.article.R.id.tv_more, com.xh.article.R.id.tv_material, com.xh.article.R.id.tv_paint_tool_pencil, com.xh.article.R.id.tv_paint_tool_rubber, com.xh.article.R.id.tv_expand_handview, com.xh.article.R.id.tv_write_comment, com.xh.article.R.id.tv_write_comment_two, com.xh.article.R.id.tv_correct_mode_one_corrected, com.xh.article.R.id.tv_correct_mode_one_good, com.xh.article.R.id.tv_correct_mode_one_excellent, com.xh.article.R.id.tv_correct_mode_two_0, com.xh.article.R.id.tv_correct_mode_two_1, com.xh.article.R.id.tv_correct_mode_two_2, com.xh.article.R.id.tv_correct_mode_two_3, com.xh.article.R.id.tv_correct_mode_two_4, com.xh.article.R.id.tv_correct_mode_two_5, com.xh.article.R.id.tv_correct_mode_two_6, com.xh.article.R.id.tv_correct_mode_two_7, com.xh.article.R.id.tv_correct_mode_two_8, com.xh.article.R.id.tv_correct_mode_two_9, com.xh.article.R.id.tv_correct_mode_two_clear, com.xh.article.R.id.ll_article_score, com.xh.article.R.id.ll_article_praise_container, com.xh.article.R.id.tv_see_task_detail, com.xh.article.R.id.ll_comment_count, com.xh.article.R.id.tv_comment_count};
        for (int id : clicks) {
            View view = source.findViewById(id);
            if (view == null) continue;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        ArticleDetailTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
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
    }
}
