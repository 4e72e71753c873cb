/*
 * Shows one article: author, times, statistics, praise and comment counts, a title that can carry
 * an icon, and a score label. It also offers a correction panel, a comment dialog, a "more" menu
 * and a report dialog. The presenter holds the article state; this class implements
 * IArticleDetailTwoView, so the presenter's callbacks (updateView, updateArticleContent,
 * configCorrectLayout, restoreToImage and others) redraw the views. Teachers correct through a
 * handwriting overlay with a digit score pad and display-range choices; other users pick one of
 * three preset scores. A text-selection helper and a clipboard delegate share the content view;
 * the helper is torn down on pause and whenever the content view is replaced.
 */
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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.xh.common.constants.Constants;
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

/**
 * 文章详情
 */
public class ArticleDetailTwoActivity extends BaseActivity<IArticleDetailTwoView, ArticleDetailTwoPresenter> implements IArticleDetailTwoView, ArticleReportDialog.OnArticleReportClickListener, ITempClipboard {

    /**
     * Intent key for a serialized NotesPermission; initView uses COMPAT when the extra is missing.
     */
    public static final String EXTRA_NOTES_PERMISSION = "EXTRA_NOTES_PERMISSION";

    @BindView(R2.id.scroll_view)
    ScrollView mScrollView;

    @BindView(R2.id.ll_article_score)
    LinearLayout llArticleScore;

    @BindView(R2.id.tv_article_score_str)
    TextView tvScoreStr;

    @BindView(R2.id.tv_update)
    TextView tvUpdate;

    @BindView(R2.id.iv_praise)
    ImageView ivPraise;

    @BindView(R2.id.tv_praise_count)
    TextView tvPraiseCount;

    @BindView(R2.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R2.id.ll_comment_count)
    LinearLayout llCommentCount;

    @BindView(R2.id.tv_write_comment)
    TextView tvWriteComment;

    @BindView(R2.id.tv_write_comment_two)
    TextView tvWriteCommentTwo;

    @BindView(R2.id.layout_correct_mode_one)
    LinearLayout layoutCorrectModeOne;

    @BindView(R2.id.layout_correct_mode_two)
    LinearLayout layoutCorrectModeTwo;

    @BindView(R2.id.tv_correct_mode_one_corrected)
    SuperTextView tvModeOneCorrected;

    @BindView(R2.id.tv_correct_mode_one_good)
    SuperTextView tvModeOneGood;

    @BindView(R2.id.tv_correct_mode_one_excellent)
    SuperTextView tvModeOneExcellent;

    @BindView(R2.id.ll_paint_tool)
    LinearLayout llPaintTool;

    @BindView(R2.id.tv_paint_tool_pencil)
    TextView tvPaintPencil;

    @BindView(R2.id.tv_paint_tool_rubber)
    TextView tvPaintRubber;

    @BindView(R2.id.rl_operate_container)
    RelativeLayout rlOperateContainer;

    @BindView(R2.id.handwritingview)
    HandWritingView mHandWritingView;

    @BindView(R2.id.tv_submit_and_jump)
    TextView tvSubmit;

    @BindView(R2.id.tv_more)
    ImageView tvMore;

    @BindView(R2.id.tv_statistics_value)
    TextView tvStatistics;

    @BindView(R2.id.tv_material)
    TextView tvMaterial;

    @BindView(R2.id.tv_article_score)
    TextView tvScore;

    @BindView(R2.id.tv_article_point)
    TextView tvPoint;

    @BindView(R2.id.tv_author_name)
    TextView tvAuthorName;

    @BindView(R2.id.tv_author_school_name)
    TextView tvAuthorSchoolName;

    @BindView(R2.id.tv_author_class_name)
    TextView tvAuthorClassName;

    @BindView(R2.id.tv_author_show_time)
    TextView tvShieldTime;

    @BindView(R2.id.tv_author_modify_time)
    TextView tvAuthorModifyTime;


    @BindView(R2.id.ll_write_comment)
    LinearLayout llRightComment;

    @BindView(R2.id.rl_handwriting_area)
    RelativeLayout rlHandwritingArea;

    @BindView(R2.id.adatation_view)
    RelativeLayout adatationRl;

    @BindView(R2.id.rl_handwritingview_operate)
    RelativeLayout rlHandOperate;

    @BindView(R2.id.crv_platform)
    CorrectRangeView crvPlatform;

    @BindView(R2.id.crv_school)
    CorrectRangeView crvSchool;

    @BindView(R2.id.crv_clazz)
    CorrectRangeView crvClazz;

    @BindView(R2.id.tv_see_task_detail)
    TextView tvTaskDetail;

    @BindView(R2.id.tv_article_name)
    TextView tvArticleName;

    /**
     * Created only by initDisRangeView, which runs on the teacher correction path; it stays null
     * otherwise, which is why setScoreInfo checks it.
     */
    private CorrectRangeGroup mCorrectRangeGroup;

    /**
     * Not bound by ButterKnife. updateArticleContent replaces it with a new view each time, and it
     * stays null until the first content arrives; onResume checks for that.
     */
    TextView tvArticleContent;

    /**
     * The comment draft. onCreate restores it, the comment dialog is opened with it, the dialog
     * listener overwrites it, and resetInput clears it.
     */
    private String mInputContent = "";
    /**
     * Sent with presenter.reply as the selected section; resetInput sets it to "".
     */
    private String selectSection;

    private BaseDialog mCommentDialog;

    private MorePop mMorePop;

    /**
     * Selection helper bound to the current tvArticleContent. onPause and updateArticleContent
     * destroy it and set it to null; initTextRefrence builds it again.
     */
    private PowerTextSelectableHelper textHelper;
    // 举报Dialog
    private ArticleReportDialog reportDialog;

    /**
     * When this is NONE, configHandWritingView returns before showing or opening the handwriting
     * view.
     */
    private NotesPermission notesPermission; //笔记权限

    /**
     * All four ITempClipboard methods below forward to this delegate.
     */
    private ITempClipboard tempClipboardDelegate = new TempClipboardDelegate();

    /**
     * Bundle key under which onSaveInstanceState stores the open dialog's text and onCreate reads
     * it back.
     */
    private static final String KEY_INPUT_CONTENT = "INPUT_CONTENT";

    /**
     * updateView calls this for every article, passing the article id, a non-null title and only
     * the EXCERPT action.
     */
    public void bind(@NonNull FragmentManager fragmentManager, @NonNull Context context, @NonNull IBaseView baseView, @NonNull View decorView, @NonNull String articleId, @NonNull String originalTitle, @NonNull Set<? extends TempClipboardAction> actions) {
        tempClipboardDelegate.bind(fragmentManager, context, baseView, decorView, articleId, originalTitle, actions);
    }

    public void appendSelection(@NonNull OperationHelper.Selection selection) {
        tempClipboardDelegate.appendSelection(selection);
    }

    public void enableCopyToClipboard(boolean enable) {
        tempClipboardDelegate.enableCopyToClipboard(enable);
    }

    /**
     * onBackPressed asks this first; a true result consumes the back press before the presenter
     * sees it.
     */
    public boolean shouldInterceptBackPress() {
        return tempClipboardDelegate.shouldInterceptBackPress();
    }

    @Override
    public ArticleDetailTwoPresenter initPresenter() {
        return new ArticleDetailTwoPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the draft that onSaveInstanceState stored, so a recreated activity reopens the
        // comment dialog with the earlier text.
        if (null != savedInstanceState) {
            mInputContent = savedInstanceState.getString(KEY_INPUT_CONTENT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only an existing dialog's text is saved; with no dialog the key is absent from the
        // bundle.
        if (null != mCommentDialog) {
            outState.putString(KEY_INPUT_CONTENT, mCommentDialog.getInputContent());
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the reference to the handwriting view; the delayed runnables and several handlers
        // null-check it because they may run after this.
        if (mHandWritingView != null) {
            mHandWritingView = null;
            System.gc();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The permission is given to the presenter before initData and initView, so both already
        // see it when they run.
        notesPermission = (NotesPermission) getIntent().getSerializableExtra(EXTRA_NOTES_PERMISSION);
        if (notesPermission == null) {
            notesPermission = NotesPermission.COMPAT;
        }
        presenter.notesPermission(notesPermission);
        presenter.initData(getIntent());
        presenter.initView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_article_detail_two;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 初始化文本选择控件
     */
    private void initTextRefrence() {

        // When opened from the main page, the selection helper is rebuilt on every content update.
        // Otherwise it is built when there is none: updateArticleContent drops the one bound to the
        // replaced text view, and onPause destroys it until onResume.
        if (presenter.isFromMainPage() || textHelper == null) {
            // Holds a single action factory that copies the selection to the temporary clipboard;
            // its callback returns null.
            List factories = new ArrayList<>();
            factories.add(OperationHelper.newCopyToTempClipboard(this, selection -> null));
            textHelper = OperationHelper.INSTANCE.createSelectableHelper(this, tvArticleContent, factories, true);
        }
    }

    /**
     * 初始化writeview 如果noteviewversion 改变 需要显示rootview默认的布局参数
     */
    private void configHandWritingView() {
        // With no notes permission the handwriting view keeps its current visibility and input
        // state.
        if (notesPermission == NotesPermission.NONE) {
            return;
        }
        // On the new note layout the view gets full-size parameters with zero margins before it is
        // shown.
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            MeiHandWritingViewLayoutParams param = new MeiHandWritingViewLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            param.setMargins(0, 0, 0, 0);
            mHandWritingView.setLayoutParams(param);
            mHandWritingView.requestLayout();
        }
        mHandWritingView.setVisibility(View.VISIBLE);
        mHandWritingView.openHandWrite();
        // The view opens in pen mode, with the pencil tool marked selected and the rubber not.
        setWriteRubber(true);
        // Posted so that it runs after layout, when rlHandwritingArea has a measured height. The
        // canvas height is then set to match that area, and the curve draw type and red pen are
        // applied. The null check covers onDestroy running before the post.
        rlHandwritingArea.post(() -> {
            if (mHandWritingView != null) {
                ViewGroup.LayoutParams params = mHandWritingView.getLayoutParams();
                params.height = rlHandwritingArea.getMeasuredHeight();
                mHandWritingView.setLayoutParams(params);
                mHandWritingView.setDrawType(DrawType.CURVE);
                mHandWritingView.setPenColor(Color.parseColor("#ff0000"));
                XHLog.d("mHandWritingView", mHandWritingView.getMeasuredHeight() + "");
            }
        });

    }

    @Override
    public void updateView(ArticleEntity articleEntity, String articleTitle) {
        // bind requires a non-null title, so a null articleTitle is passed as "".
        bind(getSupportFragmentManager(), this, this, getWindow().getDecorView(), articleEntity.getId(), articleTitle == null ? "" : articleTitle, EnumSet.of(TempClipboardAction.EXCERPT));

        // An empty user name is shown as "佚名".
        tvAuthorName.setText(TextUtils.isEmpty(articleEntity.getUserName()) ? "佚名" : articleEntity.getUserName());
        tvAuthorSchoolName.setText(articleEntity.getSchoolName());
        tvAuthorClassName.setText(articleEntity.getClassName());
        // A published time of 0 falls back to the creation time.
        String timeStr = "发表时间：" + TimeUtil.getDayMinFromStr2(articleEntity.getPublishedTime() == 0 ? articleEntity.getCreateTime() : articleEntity.getPublishedTime());
        tvAuthorModifyTime.setText(timeStr);
        tvStatistics.setText(this.getStatisticsValue(articleEntity));
        tvPraiseCount.setText(String.valueOf(articleEntity.getPraiseCount()));
        ivPraise.setSelected(articleEntity.isPraised());
        tvCommentCount.setText(String.valueOf(articleEntity.getCommentCount()));

        // User type 4 hides the comment count. Further down, the same type shows the "示范" label in
        // place of a score.
        llCommentCount.setVisibility(articleEntity.getUserType() == 4 ? View.GONE : View.VISIBLE);

        // Type 3 links to the composition topic and shows the title. Type 1 links to the original
        // text by name and passes an empty title. Type 2 hides the link but keeps its space
        // (INVISIBLE) and shows the title. Any other type leaves the link and title as they were.
        if (articleEntity.getArticleType() == 3) {
            tvMaterial.setText("查看作文题");
            tvMaterial.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag with the underline alone, so anti-aliasing has to
            // be switched back on by the next line.
            tvMaterial.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tvMaterial.getPaint().setAntiAlias(true);//抗锯齿
            String title = articleEntity.getTitle();
            this.initTitleSpan(title, true, articleEntity);
        } else if (articleEntity.getArticleType() == 1) {
            tvMaterial.setText(String.format(Locale.getDefault(), "查看原文:%s", articleEntity.getOriginalName()));
            tvMaterial.setVisibility(View.VISIBLE);
            tvMaterial.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tvMaterial.getPaint().setAntiAlias(true);//抗锯齿
            this.initTitleSpan("", false, articleEntity);
        } else if (articleEntity.getArticleType() == 2) {
            tvMaterial.setVisibility(View.INVISIBLE);
            this.initTitleSpan(articleEntity.getTitle(), true, articleEntity);
        }
        // Score cases: user type 4 maps to -1 ("示范"). Correct state 1 with whetherModify 0 maps to
        // -2 ("未批") and also hides the display time. Every other case passes the real score.
        boolean shieldTimeVisible = true;
        if (articleEntity.getUserType() == 4) {
            setScoreInfo(-1);
        } else if (articleEntity.getCorrectState() == 1 && articleEntity.getWhetherModify() == 0) {
            setScoreInfo(-2);
            shieldTimeVisible = false;
        } else {
            setScoreInfo(articleEntity.getScore());
        }
        // The display time is shown only when the page was opened from the main page and the
        // article is not the unmarked case.
        if (presenter.isFromMainPage() && shieldTimeVisible) {
            tvShieldTime.setVisibility(View.VISIBLE);
            tvShieldTime.setText("展示时间：" + TimeUtil.getDayMinFromStr2(articleEntity.getShieldTime()));
        } else {
            tvShieldTime.setVisibility(View.GONE);
        }
        boolean isShowCommentInput = presenter.checkShowCommentInput();
        tvWriteComment.setVisibility(isShowCommentInput ? View.VISIBLE : View.GONE);
        tvWriteComment.setText("写评论");
        presenter.getArticleNotes();//获取笔记
        // Notes are requested before the pure-mode check; setPureSeeTaskMode, if it is applied,
        // hides the correction and comment areas again.
        presenter.checkPureMode();
        //要写评论
        if (presenter.isFromMainPage()) {
            tvWriteCommentTwo.setVisibility(View.VISIBLE);
        } else {
            tvWriteCommentTwo.setVisibility(View.GONE);
        }

        // Analytics event that records the title and id of the viewed article.
        EventService.customEvent(5,"查看文章:"+articleEntity.getTitle()+"("+articleEntity.getId()+")");
    }

    @Override
    public void configCorrectLayout(ArticleEntity articleEntity) {
        try {
            if (articleEntity == null) {
                mHandWritingView.setVisibility(View.GONE);
                layoutCorrectModeOne.setVisibility(View.GONE);
                layoutCorrectModeTwo.setVisibility(View.GONE);
                rlHandOperate.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                tvUpdate.setVisibility(View.GONE);
                return;
            }
            mHandWritingView.closeHandWrite();
            if (presenter.checkMode()) {
                showCorrectLayout(articleEntity.getDisplayRange());
            } else {
                layoutCorrectModeOne.setVisibility(View.GONE);
                layoutCorrectModeTwo.setVisibility(View.GONE);
                rlHandOperate.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                tvUpdate.setVisibility(View.GONE);
                // Outside correction mode the comment entry visibility is checked again, because
                // updateView may have set it before this runs.
                tvWriteComment.setVisibility(presenter.checkShowCommentInput() ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XHLog.d("configCorrectLayout", e.getLocalizedMessage());
        }
    }

    private void showCorrectLayout(int disPlayRange) {
        // Teachers get the handwriting overlay, the digit score pad (mode two) and the
        // display-range row. Other users get the three preset score buttons (mode one). Both paths
        // then show the submit and update buttons and the comment entry.
        if (CommonUtil.isTeacher()) {
            rlHandOperate.setVisibility(View.VISIBLE);
            layoutCorrectModeOne.setVisibility(View.GONE);
            layoutCorrectModeTwo.setVisibility(View.VISIBLE);
            configHandWritingView();
            initDisRangeView(disPlayRange);
            // The paint toolbar stays hidden on this path, even though configHandWritingView has
            // just switched to the pen.
            llPaintTool.setVisibility(View.GONE);
        } else {
            layoutCorrectModeOne.setVisibility(View.VISIBLE);
            initModeOneView();
            layoutCorrectModeTwo.setVisibility(View.GONE);
            rlHandOperate.setVisibility(View.GONE);
        }
        rlOperateContainer.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvUpdate.setVisibility(View.VISIBLE);

        llRightComment.setVisibility(View.VISIBLE);
    }

    private void initDisRangeView(int disPlayRange) {
        // A new group is built on each call. A reset callback clears every choice and sets the
        // range to 0. Choosing value 3 (all platforms) needs a presenter score of at least 80; for
        // example, a score of 75 shows a toast and keeps the previous choice. Any other choice
        // makes the tapped view the only selected one and stores its value.
        mCorrectRangeGroup = new CorrectRangeGroup((ins, isReset) -> {
            if (isReset) {
                mCorrectRangeGroup.reset();
                presenter.setDisPlayRange(0);
            } else if (ins.getValue() == 3) {// 全平台
                if (presenter.getScore() < 80) {
                    AppUtils.showToast("仅80分以上可选");
                    return;
                }
                mCorrectRangeGroup.reset();
                ins.setSelected(true);
                presenter.setDisPlayRange(ins.getValue());
            } else {
                mCorrectRangeGroup.reset();
                ins.setSelected(true);
                presenter.setDisPlayRange(ins.getValue());
            }
        });
        mCorrectRangeGroup.add(crvPlatform);
        mCorrectRangeGroup.add(crvSchool);
        mCorrectRangeGroup.add(crvClazz);
        // The saved range from the entity is both shown and copied to the presenter, so the two
        // agree before any tap.
        mCorrectRangeGroup.setSelect(disPlayRange);
        presenter.setDisPlayRange(disPlayRange);
    }

    /**
     * 写评论Dialog
     */
    public void showInputDialog() {
        // Hides any text selection and closes an earlier dialog, so at most one comment dialog
        // exists. The new dialog starts from the current draft. Every listener callback stores the
        // text, and any type other than 2 goes on to the publish confirmation.
        if (null != textHelper)
            textHelper.hideSelectView();
        dismissInputDialog();
        mCommentDialog = CommentDialog.getInstance(false, presenter.getArticleId(), mInputContent).setListener((view1, type, comment) -> {
            mInputContent = comment;
            if (type != 2) {
                showUploadDialog();
            }
        }).setOutCancel(false).setShowBottom(true);
        mCommentDialog.show(getSupportFragmentManager());
    }

    @Override
    public boolean checkDialogIsShow() {
        // False when no dialog has been created or after dismissInputDialog has set it to null.
        return mCommentDialog == null ? false : mCommentDialog.isShowing();
    }

    @Override
    public String getDialogInputContent() {
        return mInputContent;
    }

    @Override
    public void dismissInputDialog() {
        // Setting the field to null makes checkDialogIsShow return false and stops
        // onSaveInstanceState from saving the text.
        if (mCommentDialog != null) {
            mCommentDialog.dismiss();
            mCommentDialog = null;
        }
    }

    /**
     * 提示框
     */
    private void showUploadDialog() {
        // Nothing happens when the presenter rejects the draft. Otherwise the user confirms,
        // because a published comment can no longer be edited, and only then is the reply sent.
        if (presenter.validateComment(mInputContent)) {
            TipDialogHelper.showNoTitleDialog(this, "发表的内容将不可再继续书写，是否确定要发表？", "取消", "确定", new XHAlertDialog.DialogActionListener() {
                @Override
                public void onPositiveAction(Dialog dialog) {
                    dialog.dismiss();
                    presenter.reply(mInputContent, selectSection, null);
                }

                @Override
                public void onNegativeAction(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onReportAction(Dialog dialog) {
                }
            });
        }
    }

    /**
     * 显示中止弹框
     */
    @Override
    public void showCancelDialog() {
        // Asked before leaving while comment text exists; confirming closes the page without
        // sending.
        TipDialogHelper.showNoTitleDialog(this, "已有评论内容，是否确定要退出？", "取消", "确定", new XHAlertDialog.DialogActionListener() {
            @Override
            public void onPositiveAction(Dialog dialog) {
                dialog.dismiss();
                finishSelfPage();
            }

            @Override
            public void onNegativeAction(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReportAction(Dialog dialog) {

            }
        });
    }

    @Override
    public void resetInput() {
        // Clears both the draft and the selected section; showNewArticle calls this before moving
        // to another article.
        try {
            mInputContent = "";
            selectSection = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadSuccess() {
        dismissInputDialog();
    }

    @OnClick({R2.id.tv_update, R2.id.tv_back, R2.id.tv_submit_and_jump, R2.id.tv_more, R2.id.tv_material,
            R2.id.tv_paint_tool_pencil, R2.id.tv_paint_tool_rubber, R2.id.tv_expand_handview, R2.id.tv_write_comment, R2.id.tv_write_comment_two,
            R2.id.tv_correct_mode_one_corrected, R2.id.tv_correct_mode_one_good, R2.id.tv_correct_mode_one_excellent,
            R2.id.tv_correct_mode_two_0, R2.id.tv_correct_mode_two_1, R2.id.tv_correct_mode_two_2, R2.id.tv_correct_mode_two_3, R2.id.tv_correct_mode_two_4,
            R2.id.tv_correct_mode_two_5, R2.id.tv_correct_mode_two_6, R2.id.tv_correct_mode_two_7, R2.id.tv_correct_mode_two_8, R2.id.tv_correct_mode_two_9,
            R2.id.tv_correct_mode_two_clear, R2.id.ll_article_score, R2.id.ll_article_praise_container, R2.id.tv_see_task_detail, R2.id.ll_comment_count, R2.id.tv_comment_count})
    public void onViewClicked(View view) {
        // Taps within 500 ms of the last one are ignored for every bound view.
        if (com.xh.common.util.OnClickHelper.isFastDoubleClick(500)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_article_score) {
            // The scoring rules dialog opens only in correction mode.
            if (presenter.checkMode()) {
                DialogManager.createRulesListDialog(0).show(getSupportFragmentManager());
            }
        } else if (id == R.id.ll_article_praise_container) {
            // Sends the opposite of the icon's current selected state; updataPraiseCount later
            // changes the icon and the count.
            presenter.articlePraise(!ivPraise.isSelected());
            EventService.customEvent(1, "点赞");
        } else if (id == R.id.ll_comment_count || id == R.id.tv_comment_count) {
            RoutManager.toAllComment(presenter.getArticleId(), presenter.getArticleType());
            EventService.customEvent(1, "跳转到全部评论");
        } else if (id == R.id.tv_see_task_detail) {
            presenter.jumpToTaskDetail();
        } else if (id == com.xh.aartunc.R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_write_comment || id == R.id.tv_write_comment_two) {
            // The text selection and its stored info are cleared before the presenter decides
            // whether commenting is allowed.
            if (null != textHelper) {
                textHelper.hideSelectView();
                textHelper.resetSelectionInfo();
            }
            presenter.checkWhetherComment();
            EventService.customEvent(1, "写评论");
        } else if (id == R.id.tv_material) {
            // The link opens the original text for type 1 and the topic for type 3, each with its
            // own fixed code; other types do nothing.
            if (presenter.getArticleType() == 1) {
                RoutManager.toArticleDetail(presenter.getOriginalId(), presenter.getOriginalName(), true, 100, "tmpTaskID", false);
            } else if (presenter.getArticleType() == 3) {
                RoutManager.toArticleDetail(presenter.getOriginalId(), presenter.getOriginalName(), true, 110, "tmpTaskID", false);
            }
        } else if (id == R.id.tv_more) {
            presenter.checkCollectStatus(view);
            EventService.customEvent(1, "更多,收藏等");
        } else if (id == R.id.tv_submit_and_jump) {//批改下一篇
            // Submit requires correction mode and a score label that is neither empty nor "未批".
            // Teachers also send their strokes. The arguments (true, 0) differ from the back
            // dialog's save, which passes (false, 1).
            if (presenter.checkMode()) {
                String stroke = "";
                if (CommonUtil.isTeacher()) {
                    stroke = mHandWritingView.getStrokes();
                }
                if (TextUtils.isEmpty(tvScoreStr.getText().toString()) || TextUtils.equals(tvScoreStr.getText().toString(), "未批")) {
                    AppUtils.showToast("分数不能为空，请评分后再提交批改");
                    return;
                }
                presenter.saveCorrectResult(stroke, true, 0);
            }
            EventService.customEvent(1, "批改下一篇");
        } else if (id == R.id.tv_update) {
            presenter.onUpdateItemClick();
        } else if (id == R.id.tv_paint_tool_pencil) {
            setWriteRubber(true);
        } else if (id == R.id.tv_paint_tool_rubber) {
            setWriteRubber(false);
        } else if (id == R.id.tv_expand_handview) {
            expandHandView();
        } else if (id == R.id.tv_correct_mode_one_corrected) {
            // The three preset buttons set scores of 70, 80 and 90.
            upDataModeOneView(70);
        } else if (id == R.id.tv_correct_mode_one_good) {
            upDataModeOneView(80);
        } else if (id == R.id.tv_correct_mode_one_excellent) {
            upDataModeOneView(90);
        } else if (id == R.id.tv_correct_mode_two_clear) {
            // Each digit key, or -1 for clear, goes to the presenter together with the score text
            // currently shown, and the presenter builds the new score from both.
            presenter.setScoreModeTwo(-1, tvScore.getText().toString());
        } else if (id == R.id.tv_correct_mode_two_0) {
            presenter.setScoreModeTwo(0, tvScore.getText().toString());
        } else if (id == R.id.tv_correct_mode_two_1) {
            presenter.setScoreModeTwo(1, tvScore.getText().toString());
        } else if (id == R.id.tv_correct_mode_two_2) {
            presenter.setScoreModeTwo(2, tvScore.getText().toString());
        } else if (id == R.id.tv_correct_mode_two_3) {
            presenter.setScoreModeTwo(3, tvScore.getText().toString());
        } else if (id == R.id.tv_correct_mode_two_4) {
            presenter.setScoreModeTwo(4, tvScore.getText().toString());
        } else if (id == R.id.tv_correct_mode_two_5) {
            presenter.setScoreModeTwo(5, tvScore.getText().toString());
        } else if (id == R.id.tv_correct_mode_two_6) {
            presenter.setScoreModeTwo(6, tvScore.getText().toString());
        } else if (id == R.id.tv_correct_mode_two_7) {
            presenter.setScoreModeTwo(7, tvScore.getText().toString());
        } else if (id == R.id.tv_correct_mode_two_8) {
            presenter.setScoreModeTwo(8, tvScore.getText().toString());
        } else if (id == R.id.tv_correct_mode_two_9) {
            presenter.setScoreModeTwo(9, tvScore.getText().toString());
        }
    }

    /**
     * 控制画笔橡皮画笔状态
     *
     * @param isWrite true 书写  false 橡皮
     */
    private void setWriteRubber(boolean isWrite) {
        // The pencil and rubber are selected in turn, never both. The view is forced visible, so a
        // tool tap also reveals a hidden canvas.
        tvPaintPencil.setSelected(isWrite);
        tvPaintRubber.setSelected(!isWrite);
        if (mHandWritingView.getVisibility() != View.VISIBLE) {
            mHandWritingView.setVisibility(View.VISIBLE);
        }
        if (isWrite) {
            mHandWritingView.setToWriting();
        } else {
            mHandWritingView.setToRubber();
        }
    }

    private void initModeOneView() {
        // Draws all three preset buttons in the unselected grey style; upDataModeOneView calls
        // this first and then highlights a single button.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringUtils.Builder()
                .append("已阅").setFontSize(24, true).setForegroundColor(Color.parseColor("#666666"))
                .append("\n")
                .append("默认70分").setFontSize(20, true).setForegroundColor(Color.parseColor("#999999"))
                .create();
        tvModeOneCorrected.setText(spannableStringBuilder);
        tvModeOneCorrected.setTextColor(CommonUtil.getColor(R.color.gray));
        tvModeOneCorrected.setSolid(CommonUtil.getColor(R.color.gray_ec));
        spannableStringBuilder = new SpannableStringUtils.Builder()
                .append("良好").setFontSize(24, true).setForegroundColor(Color.parseColor("#666666"))
                .append("\n")
                .append("默认80分").setFontSize(20, true).setForegroundColor(Color.parseColor("#999999"))
                .create();
        tvModeOneGood.setText(spannableStringBuilder);
        tvModeOneGood.setTextColor(CommonUtil.getColor(R.color.gray));
        tvModeOneGood.setSolid(CommonUtil.getColor(R.color.gray_ec));
        spannableStringBuilder = new SpannableStringUtils.Builder()
                .append("优秀").setFontSize(24, true).setForegroundColor(Color.parseColor("#666666"))
                .append("\n")
                .append("默认90分").setFontSize(20, true).setForegroundColor(Color.parseColor("#999999"))
                .create();
        tvModeOneExcellent.setText(spannableStringBuilder);
        tvModeOneExcellent.setTextColor(CommonUtil.getColor(R.color.gray));
        tvModeOneExcellent.setSolid(CommonUtil.getColor(R.color.gray_ec));
    }

    private void upDataModeOneView(int score) {
        // The score goes to the presenter first. All buttons are then reset, and the one matching
        // 70, 80 or 90 gets white text and its own orange fill; any other value leaves all three
        // grey.
        presenter.setScoreModeOne(score);
        this.initModeOneView();
        if (score == 70) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringUtils.Builder()
                    .append("已阅").setFontSize(24, true).setForegroundColor(Color.parseColor("#ffffff"))
                    .append("\n")
                    .append("默认70分").setFontSize(20, true).setForegroundColor(Color.parseColor("#ffffff"))
                    .create();
            tvModeOneCorrected.setText(spannableStringBuilder);
            tvModeOneCorrected.setSolid(CommonUtil.getColor(R.color.oriange_e9d368));
        } else if (score == 80) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringUtils.Builder()
                    .append("良好").setFontSize(24, true).setForegroundColor(Color.parseColor("#ffffff"))
                    .append("\n")
                    .append("默认80分").setFontSize(20, true).setForegroundColor(Color.parseColor("#ffffff"))
                    .create();
            tvModeOneGood.setText(spannableStringBuilder);
            tvModeOneGood.setSolid(CommonUtil.getColor(R.color.oriange_f19f09));
        } else if (score == 90) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringUtils.Builder()
                    .append("优秀").setFontSize(24, true).setForegroundColor(Color.parseColor("#ffffff"))
                    .append("\n")
                    .append("默认90分").setFontSize(20, true).setForegroundColor(Color.parseColor("#ffffff"))
                    .create();
            tvModeOneExcellent.setText(spannableStringBuilder);
            tvModeOneExcellent.setSolid(CommonUtil.getColor(R.color.oriange_f76f16));
        }
    }

    /**
     * 设置评分和评分标签
     */
    @Override
    public void setScoreInfo(int score) {

        // A score of 0 or below is shown as 0; the -1 and -2 branches then clear it.
        tvScore.setText(String.valueOf(score <= 0 ? 0 : score));
        tvScore.setVisibility(View.VISIBLE);
        tvPoint.setVisibility(View.VISIBLE);
        // 已阅 良好 优秀
        if (score >= 0 && score < 80) {
            llArticleScore.setBackgroundResource(R.drawable.task_socre_bg_read);
            tvScoreStr.setText("已阅");
        } else if (score >= 80 && score < 90) {
            llArticleScore.setBackgroundResource(R.drawable.task_socre_bg_well);
            tvScoreStr.setText("良好");
        } else if (score >= 90 && score <= 100) {
            llArticleScore.setBackgroundResource(R.drawable.task_socre_bg_excellent);
            tvScoreStr.setText("优秀");
        } else if (score == -1) {
            llArticleScore.setBackgroundResource(R.drawable.task_score_bg_example);
            tvScore.setText("");
            tvScore.setVisibility(View.GONE);
            tvPoint.setVisibility(View.GONE);
            tvScoreStr.setText("示范");
        } else if (score == -2) {
            llArticleScore.setBackgroundResource(R.drawable.task_score_no_approved);
            tvScore.setText("");
            tvScore.setVisibility(View.GONE);
            tvPoint.setVisibility(View.GONE);
            tvScoreStr.setText("未批");
        } else {
            llArticleScore.setBackgroundResource(R.drawable.bg_score1);
            tvScore.setText("");
            tvScoreStr.setText("");
            tvPoint.setVisibility(View.GONE);
        }
        // Any score change clears the range choice and resets the presenter's range to 0. A range
        // therefore has to be chosen after scoring, and the 80-point check is made against the new
        // score.
        if (mCorrectRangeGroup != null) {
            mCorrectRangeGroup.reset();
        }
        presenter.setDisPlayRange(0);
    }

    private void expandHandView() {
        // Limited to Constants.MAX_ADD_TIMES growths. Each tap sets the canvas to the area's
        // measured height plus 100 dp, redraws the saved strokes at the new size, and records the
        // count.
        int times = presenter.getAddTimes();
        //最多增加3次
        if (times >= Constants.MAX_ADD_TIMES) {
            AppUtils.showToast("亲，我(手写区)是有顶的，不能再增加啦~");
            return;
        }
        if (mHandWritingView != null) {
            String stroke = mHandWritingView.getStrokes();
            ViewGroup.LayoutParams params = mHandWritingView.getLayoutParams();
            params.height = rlHandwritingArea.getMeasuredHeight() + DensityUtil.dp2px(100);
            mHandWritingView.setLayoutParams(params);
            mHandWritingView.restoreToImage(stroke);
        }
        presenter.setAddTimes(++times);
    }

    @Override
    public void expandHandView(int addTime) {
        // Restores earlier growth after 500 ms, once layout is measured. The canvas becomes the
        // area height plus addTime × 100 dp; for example, 2 adds 200 dp. Values above the maximum
        // are ignored, while the tap handler above already stops at the maximum.
        if (addTime > Constants.MAX_ADD_TIMES) {
            return;
        }

        rlHandwritingArea.postDelayed(() -> {
            if (rlHandwritingArea != null && mHandWritingView != null) {
                ViewGroup.LayoutParams params = mHandWritingView.getLayoutParams();
                params.height = rlHandwritingArea.getMeasuredHeight() + DensityUtil.dp2px(addTime * 100);
                mHandWritingView.setLayoutParams(params);
            }
            if (presenter != null) {
                presenter.setAddTimes(addTime);
            }
        }, 500);
    }

    @Override
    public void updateArticleContent(String content) {
        // Each update adds a fresh text view to the adaptation container. The old helper is bound
        // to the discarded view, so it is destroyed before initTextRefrence binds a new one.
        TextView tv = new MeiAdaptationTextView(this);
        adatationRl.removeAllViews();
        adatationRl.addView(tv);
        tv.setText(content);
        tvArticleContent = tv;
        if (null != textHelper) {
            textHelper.destroy();
            textHelper = null;
        }
        initTextRefrence();
    }

    @Override
    public String getArticleScore() {
        // Returns the score label ("已阅", "未批" and so on), not the number.
        return tvScoreStr.getText().toString();
    }

    @Override
    public String getNotes() {
        String strokes = "";
        // Only teachers have strokes; everyone else gets "". A null stroke string also becomes "".
        if (CommonUtil.isTeacher()) {
            strokes = mHandWritingView.getStrokes();
            if (strokes == null) {
                strokes = "";
            }
        }

        return strokes;
    }

    @Override
    public void showBackTipsDialog() {
        // "提交" runs the same score check as the submit button and saves with (false, 1). When the
        // check fails, a toast is shown and the page stays open. "退出" closes the page without
        // saving.
        TipDialogHelper.showNoTitleDialog(this, "作业内容有修改，是否提交", "退出", "提交", new XHAlertDialog.DialogActionListener() {
            @Override
            public void onPositiveAction(Dialog dialog) {
                dialog.dismiss();
                if (presenter.checkMode()) {
                    String stroke = "";
                    if (CommonUtil.isTeacher()) {
                        stroke = mHandWritingView.getStrokes();
                    }
                    if (TextUtils.isEmpty(tvScoreStr.getText().toString()) || TextUtils.equals(tvScoreStr.getText().toString(), "未批")) {
                        AppUtils.showToast("分数不能为空，请评分后再提交批改");
                        return;
                    }
                    presenter.saveCorrectResult(stroke, false, 1);
                }
            }

            @Override
            public void onNegativeAction(Dialog dialog) {
                dialog.dismiss();
                finishSelfPage();
            }

            @Override
            public void onReportAction(Dialog dialog) {

            }
        });
    }

    @Override
    public void finishSelfPage() {
        finish();
    }

    @Override
    public void showNewArticle(boolean isNext) {
        // The draft and selection are always cleared. Strokes are cleared, pen mode restored and
        // the page reloaded only when presenter.getNextId finds another article.
        this.resetInput();
        if (null != textHelper) {
            textHelper.resetSelectionInfo();
            textHelper.hideSelectView();
        }
        if (presenter.getNextId(isNext)) {
            if (null != mHandWritingView) {
                mHandWritingView.clear();
                setWriteRubber(true);
            }
            presenter.initView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // Records that reading started; onPause records the stop with false.
            BuryUtil.buryUserArticle(presenter.getArticleId(), presenter.getArticleType(), true);
        }
        // The helper is rebuilt only once content exists, because onPause destroyed it.
        if (tvArticleContent != null) {
            initTextRefrence();
        }
    }

    @Override
    public void onPause() {
        // The selection helper is destroyed on every pause and built again on resume.
        if (null != textHelper) {
            textHelper.destroy();
            textHelper = null;
        }
        if (presenter != null) {
            BuryUtil.buryUserArticle(presenter.getArticleId(), presenter.getArticleType(), false);
        }
        super.onPause();
    }

    @Override
    public void showMorePop(View view) {
        // The tapped item's id is parsed to an int and handed to the presenter. For a public
        // article a count-update event is also posted. A parse or operation failure is swallowed,
        // and the callback always returns null.
        SelectPopWindowHelper.createArticleOperaWithReport(this, getArticleOperaListInfo(), presenter.getReportSelectId(), new Function1<SelectPopItem, Unit>() {
            @Override
            public Unit invoke(SelectPopItem selectPopItem) {
                try {
                    int data = Integer.parseInt(selectPopItem.getId());
                    presenter.operateArticle(data);
                    if (presenter.isPublic()) {
                        EventBus.getDefault().post(new MessageEvent(null, "PRAISE_COM_COUNT_UPDATE"));
                    }
                } catch (Exception e) {
                }
                return null;
            }
        }).showAtAnchorView(view, 2, 4, -DensityUtil.dp2px(24), 0);
    }

    private List<SelectPopItem> getArticleOperaListInfo() {
        // The collect entry always comes first, with id 1 to collect and 3 to uncollect. Shield
        // (0), rewrite (6) and the presenter's report item follow when the presenter allows them.
        List<SelectPopItem> list = new ArrayList<>();

        boolean isCollecting = presenter.getCollectStatus();
        list.add(new SelectPopItem(isCollecting ? "取消收藏" : "收藏", isCollecting ? "3" : "1"));

        if (presenter.canShieldArticle()) {
            list.add(new SelectPopItem("屏蔽", "0"));
        }
        if (presenter.getReWrite()) {
            list.add(new SelectPopItem("重写", "6"));
        }
        if (presenter.isReportEnabled()) {
            list.add(presenter.getReportSelectPop());
        }
        return list;
    }

    @Override
    public void updataPraiseCount(boolean isPraise) {
        // Changes the shown count by one from the displayed text and clamps it at 0. Two events
        // follow: a general count refresh and a bundle carrying the computed count and the article
        // id. If the shown text is not a number, neither event is posted.
        ivPraise.setSelected(isPraise);
        try {
            int count = Integer.parseInt(tvPraiseCount.getText().toString()) + (isPraise ? 1 : -1);
            tvPraiseCount.setText(String.valueOf(count < 0 ? 0 : count));
            EventBus.getDefault().post(new MessageEvent(null, "PRAISE_COM_COUNT_UPDATE"));

            Bundle bundle = new Bundle();
            bundle.putInt("KEY_UPDATA_PRAISE_COUNT", count);
            bundle.putString("article_id", presenter.getArticleId());
            EventBus.getDefault().post(new MessageEvent(bundle, "KEY_UPDATA_PRAISE_COUNT"));
        } catch (Exception e) {

        }
    }

    @Override
    public void restoreToImage(final String stroke, boolean show) {
        // The flag only decides whether the paint toolbar shows; the canvas itself is always made
        // visible.
        if (show) {
            llPaintTool.setVisibility(View.VISIBLE);
        } else {
            llPaintTool.setVisibility(View.GONE);
        }
        mHandWritingView.setVisibility(View.VISIBLE);
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            MeiHandWritingViewLayoutParams param = new MeiHandWritingViewLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            param.setMargins(0, 0, 0, 0);
            mHandWritingView.setLayoutParams(param);
            mHandWritingView.requestLayout();
        }
        // Delayed 500 ms so that both views are measured. The height is the smaller of the area
        // height and the content height plus 100 dp; for example, an area of 2000 px with content
        // needing 1800 px uses 1800. Empty strokes only resize the canvas; otherwise the helper
        // rebuilds it from the strokes at that height.
        rlHandwritingArea.postDelayed(() -> {
            try {
                if (rlHandwritingArea != null) {
                    int handHeight = rlHandwritingArea.getMeasuredHeight();
                    int tlHeight = tvArticleContent.getMeasuredHeight() + DensityUtil.dp2px(100);
                    handHeight = handHeight < tlHeight ? handHeight : tlHeight;
                    if (TextUtils.isEmpty(stroke)) {
                        ViewGroup.LayoutParams params = mHandWritingView.getLayoutParams();
                        params.height = handHeight;
                        mHandWritingView.setLayoutParams(params);
                    } else {
                        HandWritingViewHelper.getHandWriteViewByStroke(mHandWritingView, stroke, handHeight, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, 500);
    }

    @Override
    public void setPureSeeTaskMode() {
        // Hides the more menu, every correction control and the comment entry. The task detail
        // link stays visible only while presenter.isDone is false.
        tvMore.setVisibility(View.GONE);
        tvTaskDetail.setVisibility(presenter.isDone() ? View.GONE : View.VISIBLE);
        rlOperateContainer.setVisibility(View.GONE);
        rlHandOperate.setVisibility(View.GONE);
        llPaintTool.setVisibility(View.GONE);
        layoutCorrectModeTwo.setVisibility(View.GONE);
        layoutCorrectModeOne.setVisibility(View.GONE);
        llRightComment.setVisibility(View.GONE);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only "next_article_id" messages are handled. The value "more" shows a loading toast, and
        // an empty id means the self-practice set is finished and offers to exit. Any other id
        // clears the strokes, switches the presenter to that article and reloads.
        if (event != null) {
            if (TextUtils.equals(event.getMessage(), "next_article_id")) {
                String nextArticleId = event.getBundle().getString("next_article_id");
                try {
                    if (TextUtils.equals(nextArticleId, "more")) {
                        AppUtils.showToast("正在加载更多数据...");
                    } else if (TextUtils.isEmpty(nextArticleId)) {
                        showSelfTrainDialog();
                    } else {
                        if (null != mHandWritingView) {
                            mHandWritingView.clear();
                        }
                        presenter.setArticleId(nextArticleId);
                        XHLog.e("nextArticleId", " nextArticleId = " + nextArticleId);
                        presenter.initView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (shouldInterceptBackPress()) {
            return;
        }

        // Reached only when the clipboard delegate did not consume the press; the presenter then
        // decides whether to close the page or ask first.
        presenter.onBackItemClick();
    }

    @Override
    public void refreshCommentUi() {
        // Adds one to the shown comment count after a reply. An empty label is left unchanged, and
        // a non-numeric one is only logged.
        String old = tvCommentCount.getText().toString();
        if (old.length() > 0) {
            try {
                int temp = Integer.parseInt(old);
                tvCommentCount.setText((temp + 1) + "");
            } catch (Exception e) {
                XHLog.e("数据转化异常: ", e.getMessage());
            }
        }
    }

    private void showSelfTrainDialog() {
        // "退出" closes the page and "继续逗留" only closes the dialog.
        TipDialogHelper.showNoTitleDialog(this, "学生自练的作文已批改完，是否退出批改？", "继续逗留", "退出", new XHAlertDialog.DialogActionListener() {
            @Override
            public void onPositiveAction(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeAction(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReportAction(Dialog dialog) {

            }
        });
    }

    @Override
    public void showReportDialog() {
        // A new dialog is created on every call. This activity listens for the chosen reason,
        // which is forwarded through onArticleReportClick to presenter.reportArticle.
        reportDialog = new ArticleReportDialog();
        if (reportDialog.getDialog() != null && reportDialog.getDialog().isShowing()) {
            return;
        }
        reportDialog.setListener(this);
        reportDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onArticleReportClick(String reason, int id) {
        if (presenter != null) {
            presenter.reportArticle(id, reason);
        }
    }

    @Override
    public void articleReportSuccess() {
        dismissDialog();
        MessageHelper.showToast("举报成功");
    }

    private void dismissDialog() {
        if (reportDialog != null) {
            // Uses the state-loss-tolerant dismiss, so the close still goes through if the report
            // result arrives after the state is saved.
            reportDialog.dismissAllowingStateLoss();
        }
    }

    private String getStatisticsValue(ArticleEntity articleEntity) {
        // The word count comes from the presenter's content.
        String wordCount = "字数•" + CommonUtil.getCharLength(presenter.getContent());
        // The cast applies to the millisecond value before the division, and integer division then
        // truncates; for example, 150000 ms gives 2 minutes.
        String writingTime = "写作时长•" + (int) articleEntity.getWritingTime() / (1000 * 60) + "分钟";
        String readTime = "阅读量•" + (articleEntity.getReadCount());
        return wordCount + "    " + writingTime + "    " + readTime;
    }

    private void initTitleSpan(String title, boolean hasTitle, ArticleEntity articleEntity) {
        // A recommended title gets four trailing spaces, and an icon span replaces one of them.
        // With a title it covers the third space; for example, for "春天" (length 2) it covers
        // indices 4 to 5. With no title it covers index 1 to 2. A non-recommended article with no
        // title hides the title view.
        if (hasTitle && articleEntity.isRecommendArticle()) {
            tvArticleName.setVisibility(View.VISIBLE);
            String print = title + "    ";
            SpannableString spannableString = new SpannableString(print);
            CenterAlignImageSpan span = new CenterAlignImageSpan(this, R.mipmap.ic_article_good);
            spannableString.setSpan(span, title.length() + 2, title.length() + 3, 0);
            tvArticleName.setText(spannableString);
        } else if (hasTitle) {
            tvArticleName.setVisibility(View.VISIBLE);
            tvArticleName.setText(title);
        } else {
            if (articleEntity.isRecommendArticle()) {
                tvArticleName.setVisibility(View.VISIBLE);
                String print = title + "    ";
                SpannableString spannableString = new SpannableString(print);
                CenterAlignImageSpan span = new CenterAlignImageSpan(this, R.mipmap.ic_article_good);
                spannableString.setSpan(span, title.length() + 1, title.length() + 2, 0);
                tvArticleName.setText(spannableString);
            } else {
                tvArticleName.setVisibility(View.GONE);
            }

        }
    }

}
