/*
 * Displays one article's detail: its text, statistics, score badge, teacher feedback and
 * handwritten notes drawn over the text. It also offers links to revise the article, view its
 * source material and view the task requirements. initView hands off to the presenter, and the
 * view-interface overrides (updateView, updateArticleContent, configHandWritingView,
 * restoreToImage, taskDetailLoadSuccess) render the data they receive. restoreToImage does nothing
 * until updateArticleContent has created the text view. Task details are cached after the first
 * load, and a PUBLISH_SUCCESS event closes the screen.
 */
package com.xh.article.mission.ui.impl;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.mission.presenter.impl.UnRevisePageDetailPresenter;
import com.xh.article.mission.ui.IUnRevisePageDetailView;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.RoutManager;
import com.xh.common.util.TimeUtil;
import com.xh.common.view.MeiAdaptationTextView;
import com.xh.common.view.MeiHandWritingViewLayoutParams;
import com.xh.common.widget.SelectMoreView;
import com.xh.tingsd.commoncore.base.BasePopupWindow;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.DensityUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * 未修改作文详情
 */
public class UnRevisePageDetailActivity extends BaseHeaderActivity<IUnRevisePageDetailView, UnRevisePageDetailPresenter>
        implements IUnRevisePageDetailView {

    /**
     * Holds the task details after the first successful load; the task-requirement button reuses
     * them instead of calling loadTaskDetail again.
     */
    private StudentWorkEntity studentWorkEntity;
    /**
     * Not bound by annotation. It is set only by updateArticleContent and stays null until then,
     * and while it is null restoreToImage skips its work.
     */
    TextView tvArticleContent;

    @BindView(R.id.rl_container)
    LinearLayout rlContainer;//整个控件

    @BindView(R.id.tv_revise)
    View tvRevise;

    @BindView(R.id.tv_article_name)
    TextView tvArticleName;

    @BindView(R.id.tv_material)
    TextView tvMaterial;

    @BindView(R.id.tv_write_use_time)
    TextView tvWriteUseTime;

    @BindView(R.id.tv_article_score)
    TextView tvScore;

    @BindView(R.id.tv_article_score_str)
    TextView tvScoreStr;

    @BindView(R.id.tv_article_point)
    TextView tvPoint;

    @BindView(R.id.ll_update_suggest)
    LinearLayout llUpdateSuggest;

    @BindView(R.id.ll_article_score)
    LinearLayout llArticleScore;

    @BindView(R.id.tv_update_suggest)
    TextView tvUpdateSuggest;

    @BindView(R.id.tv_author_modify_time)
    TextView tvAuthorModifyTime;


    @BindView(R.id.adatation_view)
    RelativeLayout adatationRl;


    @BindView(com.xh.aartunc.R.id.include_header_smv)
    SelectMoreView selectMoreView;

    @BindView(R.id.include_header_view)
    FrameLayout frameHeader;

    @BindView(R.id.handwritingview)
    HandWritingView mHandWritingView;
    @BindView(R.id.rl_handwriting_area)
    RelativeLayout rlHandwritingArea;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_un_revise_page_detail;
    }

    @Override
    public void initView() {
        super.initView();
        presenter.initView();
    }

    @Override
    public void addListener() {
        super.addListener();
        // Routes taps on the revise button and the material link to onViewClick below.
        addSnakeClickListener(new int[]{R.id.tv_revise, R.id.tv_material});
    }

    @Override
    public void onViewClick(View v, int viewId) {
        super.onViewClick(v, viewId);
        if (viewId == R.id.tv_revise) {
            // Opens the writing screen in modify mode with the type and ids held by the presenter.
            RoutManager.toWriteWithModify(presenter.getArticleType(), presenter.getOriginalId(),
                    presenter.getAritcleId(), presenter.getTaskId(), true);
        } else if (viewId == R.id.tv_material) {
            // Only article types 1 and 3 navigate. For type 2, updateView hides this link, so no
            // branch is needed.
            if (presenter.getArticleType() == 1) {
                RoutManager.toArticleDetail(presenter.getOriginalId(), presenter.getOriginalName(), true,
                        100, "tmpTaskID", false);
            } else if (presenter.getArticleType() == 3) {
                RoutManager.toArticleDetail(presenter.getOriginalId(), presenter.getOriginalName(), true, 110, "tmpTaskID", false);
            }
        }

    }

    @Override
    public void updateView(ArticleEntity articleEntity) {
        // Uses the published time and falls back to the creation time when the published time is
        // 0.
        tvAuthorModifyTime.setText("发表时间：" + TimeUtil.getDayMinFromStr2(articleEntity.getPublishedTime() == 0 ? articleEntity.getCreateTime() : articleEntity.getPublishedTime()));
        tvWriteUseTime.setText(getStatisticsValue(articleEntity));
        // Article type 3 shows the title and an underlined "查看作文题" link. Type 1 shows an
        // underlined link naming the original and hides the title. Type 2 hides the link. Any
        // other type leaves both views as they were.
        if (articleEntity.getArticleType() == 3) {
            tvMaterial.setText("查看作文题");
            tvMaterial.setVisibility(View.VISIBLE);
            tvArticleName.setText(articleEntity.getTitle());
            tvArticleName.setVisibility(View.VISIBLE);
            tvMaterial.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            tvMaterial.getPaint().setAntiAlias(true); // 抗锯齿
        } else if (articleEntity.getArticleType() == 1) {
            tvMaterial.setText(String.format(Locale.getDefault(), "查看原文:%s", articleEntity.getOriginalName()));
            tvMaterial.setVisibility(View.VISIBLE);
            tvMaterial.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            tvMaterial.getPaint().setAntiAlias(true); // 抗锯齿
            tvArticleName.setVisibility(View.GONE);
        } else if (articleEntity.getArticleType() == 2) {
            tvMaterial.setVisibility(View.GONE);
            tvArticleName.setText(articleEntity.getTitle());
            tvArticleName.setVisibility(View.VISIBLE);
        }

        // The badge also depends on presenter.isUnRevise; see setScoreInfo.
        setScoreInfo(articleEntity.getScore());
        // Handwriting input is switched off so the notes are shown read-only.
        mHandWritingView.closeHandWrite();
        presenter.getArticleNotes();
        // The revise button is shown only while the presenter reports the article as unrevised.
        tvRevise.setVisibility(presenter.isUnRevise() ? View.VISIBLE : View.GONE);

        String feedBack = articleEntity.getFeedback();
        // A null or empty feedback string hides the whole suggestion block.
        if (feedBack == null || feedBack.length() == 0) {
            llUpdateSuggest.setVisibility(View.GONE);
        } else {
            llUpdateSuggest.setVisibility(View.VISIBLE);
            tvUpdateSuggest.setText(feedBack);
        }

        // The task-requirement button appears only for task type 1 with a non-empty task id;
        // otherwise it is hidden.
        if (checkRightViewVisible(articleEntity)) {
            selectMoreView.setVisibility(View.VISIBLE);
            selectMoreView.setText("查看任务要求");
            selectMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap fetches the task details; later taps reopen the popup from the
                    // cached studentWorkEntity.
                    if (studentWorkEntity == null)
                        presenter.loadTaskDetail();//获取任务详情
                    else
                        taskDetailLoadSuccess(studentWorkEntity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            selectMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateArticleContent(String articleContent) {

        try{
            // Each call builds a new text view and replaces whatever the container held.
            // tvArticleContent is assigned last, so it changes only after the text was set without
            // error.
            MeiAdaptationTextView adaptationTextView = new MeiAdaptationTextView(this);
            adatationRl.removeAllViews();
            adatationRl.addView(adaptationTextView);
            adaptationTextView.setText(articleContent);

            tvArticleContent = adaptationTextView;
        }catch (Exception e){
            XHLog.e("updateArticleContent", e.getLocalizedMessage());
        }

    }

    @Override
    public void taskDetailLoadSuccess(final StudentWorkEntity studentWorkEntity) {

        this.studentWorkEntity = studentWorkEntity;

        // While the popup is open, the header button reads "收起"; dismissing it restores "查看任务要求"
        // and the label state.
        new BasePopupWindow(this) {
            @Override
            protected void onPopupWindowViewCreated(View contentView) {
                super.onPopupWindowViewCreated(contentView);
                selectMoreView.updateLabel(true);
                selectMoreView.setText("收起");

                TextView dialog_title = contentView.findViewById(R.id.tv_dialog_title);
                dialog_title.setText(getTaskTitle(studentWorkEntity));

                TextView dialog_title_type = contentView.findViewById(R.id.tv_dialog_title_type);
                dialog_title_type.setText(getTaskTitleType(studentWorkEntity));

                TextView dialog_hand_time_value = contentView.findViewById(R.id.tv_hand_time_value);
                dialog_hand_time_value.setText(String.format("%s (%s)", TimeUtil.formatTime(studentWorkEntity.getHandOverTime()), CommonUtil.converDayDate(studentWorkEntity.getHandOverTime())));

                TextView dialog_teacher_suggest_value = contentView.findViewById(R.id.tv_dialog_teacher_suggest);
                // Falls back to a default requirement text when the task description is null or
                // empty.
                dialog_teacher_suggest_value.setText((TextUtils.isEmpty(studentWorkEntity.getTaskDescribe()) ? "遵循写作规范,按时完成写作任务" : studentWorkEntity.getTaskDescribe()));//老师要求

                TextView word_count_suggest_value = contentView.findViewById(R.id.tv_word_count_suggest);
                // A request of -1 shows "不限"; any other value is shown with "字以上", so 600 gives
                // "600字以上".
                word_count_suggest_value.setText((studentWorkEntity.getWordsCountRequest() == -1 ? "不限" : studentWorkEntity.getWordsCountRequest() + "字以上"));
            }

            @Override
            protected void onPopupWindowDismiss() {
                super.onPopupWindowDismiss();
                selectMoreView.setText("查看任务要求");
                selectMoreView.updateLabel(false);
            }
        }
                .setContentView(R.layout.dialog_task_student)
                .setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.pop_animation_student_task)
                .setWidth(XHScreenUtil.getScreenWidth())
                .setBackgroundDimEnable(true)
                .setDimView(rlContainer)
                .createPopup()
                .showAtAnchorView(frameHeader, 2, 0, 0, 0);
    }

    @Override
    public void configHandWritingView() {
        // Both views must be bound. When either is null, nothing is configured.
        if (mHandWritingView != null && rlHandwritingArea != null) {
            mHandWritingView.setVisibility(View.VISIBLE);
            mHandWritingView.closeHandWrite();
            // On the newer note version, the writing view fills its parent with zero margins
            // instead of keeping its previous size.
            if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
                // 修改widthMeasureSpec heightMeasureSpec 为MATCH_PARENT,而不是限制尺寸。
                MeiHandWritingViewLayoutParams mlayoutParams = new MeiHandWritingViewLayoutParams(
                        MeiHandWritingViewLayoutParams.MATCH_PARENT, MeiHandWritingViewLayoutParams.MATCH_PARENT);
                mlayoutParams.setMargins(0, 0, 0, 0);
                mHandWritingView.setLayoutParams(mlayoutParams);
                mHandWritingView.requestLayout();
            }
            // Posted so the area's measured height is read after a layout pass; before layout it
            // would still be 0.
            rlHandwritingArea.post(new Runnable() {
                @Override
                public void run() {
                    if (mHandWritingView != null) {
                        ViewGroup.LayoutParams layoutParams = mHandWritingView.getLayoutParams();
                        // Sizes the writing view to the area's full height, then sets curve
                        // drawing with a red pen.
                        layoutParams.height = rlHandwritingArea.getMeasuredHeight();
                        mHandWritingView.setLayoutParams(layoutParams);
                        mHandWritingView.setDrawType(DrawType.CURVE);
                        mHandWritingView.setPenColor(Color.parseColor("#ff0000"));
                        XHLog.d("mHandWritingView", "" + mHandWritingView.getMeasuredHeight());
                    }
                }
            });
        }
    }

    @Override
    public void setScoreInfo(int articleScore) {
        int score = articleScore;
        // Any article not reported as unrevised is forced to -2, which shows the "未批" badge
        // whatever its real score. Example: a score of 85 on an unrevised article falls in the
        // 80–89 band and shows "85" with "良好"; the same score on any other article shows "未批".
        if (!presenter.isUnRevise()) {
            score = -2;
        }
        // Negative scores show "0" here; the -1 and -2 branches below then clear and hide this
        // text.
        tvScore.setText(String.valueOf(score > 0 ? score : 0));

        tvScore.setVisibility(View.VISIBLE);
        // A score of 0 to 79 shows "已阅", 80 to 89 "良好" and 90 to 100 "优秀".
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
            tvScoreStr.setText("示范");
            tvPoint.setVisibility(View.GONE);
        } else if (score == -2) {
            llArticleScore.setBackgroundResource(R.drawable.task_score_no_approved);
            tvScore.setText("");
            tvScore.setVisibility(View.GONE);
            tvScoreStr.setText("未批");
            tvPoint.setVisibility(View.GONE);
        } else {
            llArticleScore.setBackgroundResource(R.drawable.bg_score1);
            tvScore.setText("");
            tvScoreStr.setText("");
            tvPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void restoreToImage(final String strokes) {

        // Requires the text view from updateArticleContent. Calling this earlier does nothing.
        if (mHandWritingView != null && rlHandwritingArea != null && tvArticleContent != null) {

            if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
                // 修改widthMeasureSpec heightMeasureSpec 为MATCH_PARENT,而不是限制尺寸。
                MeiHandWritingViewLayoutParams mlayoutParams = new MeiHandWritingViewLayoutParams(
                        MeiHandWritingViewLayoutParams.MATCH_PARENT, MeiHandWritingViewLayoutParams.MATCH_PARENT);
                mlayoutParams.setMargins(0, 0, 0, 0);
                mHandWritingView.setLayoutParams(mlayoutParams);
                mHandWritingView.requestLayout();
            }

            mHandWritingView.setVisibility(View.VISIBLE);
            // Waits 500 ms so the area and the article text have been measured before their
            // heights are read.
            rlHandwritingArea.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rlHandwritingArea != null && tvArticleContent != null && mHandWritingView != null) {
                        int rlHeight = rlHandwritingArea.getMeasuredHeight();
                        int delta = DensityUtil.dp2px(100);
                        int maxHeight = tvArticleContent.getMeasuredHeight() + delta;
                        // Caps the height at the text height plus 100 dp. Example: if the area
                        // measures 2000 px, the text 1500 px and 100 dp is 300 px, the cap is 1800
                        // px, so 1800 is used.
                        rlHeight = rlHeight < maxHeight ? rlHeight : maxHeight;
                        // Empty strokes only resize the writing view; otherwise the strokes are
                        // rebuilt at the capped height.
                        if (TextUtils.isEmpty(strokes)) {
                            ViewGroup.LayoutParams layoutParams = mHandWritingView.getLayoutParams();
                            layoutParams.height = rlHeight;
                            mHandWritingView.setLayoutParams(layoutParams);
                        } else
                            HandWritingViewHelper.getHandWriteViewByStroke(mHandWritingView, strokes, rlHeight, true);
                    }
                }
            }, 500);
        }

    }

    @Override
    public UnRevisePageDetailPresenter initPresenter() {
        // The presenter reads its data from the launching intent.
        return new UnRevisePageDetailPresenter(getIntent());
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (TextUtils.equals(event.getMessage(), "PUBLISH_SUCCESS")) {
            // Closes the detail screen once a publish succeeds. The list screen handles the same
            // event by removing the row.
            finish();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private String getStatisticsValue(ArticleEntity art) {
        // The word count comes from the presenter's content, not from the article entity.
        String wordCount = "字数•" + CommonUtil.getCharLength(presenter.getContent());
        // The cast applies before the division, so the integer division truncates. Example: 185000
        // ms gives 3, shown as "写作时长•3分钟".
        String wordTime = "写作时长•" + (int) art.getWritingTime() / (60 * 1000) + "分钟";
        String readAmount = "阅读量•" + art.getReadCount();
        return wordCount + "    " + wordTime + "    " + readAmount;
    }

    //是否显示右侧视图
    private boolean checkRightViewVisible(ArticleEntity pData) {
        // Returns false when the data or presenter is null, and true only for task type 1 with a
        // non-null, non-empty task id.
        boolean visible = false;
        if (pData != null && presenter != null) {
            int typeKey = pData.getTaskType();
            String taskId = presenter.getTaskId();
            if (typeKey == 1 && taskId != null && taskId.length() > 0)
                visible = true;
        }

        return visible;
    }

    private String getTaskTitle(StudentWorkEntity workEntity) {
        // A null entity gives an empty title.
        if (workEntity == null) return "";
        String originalName = "";
        int taskType = workEntity.getTaskType();
        // Task type 2 uses a fixed label, types 1 and 3 use the original's name, and any other
        // type gives an empty string.
        if (taskType == 2) {
            originalName = "心情随笔";
        } else if (taskType == 1 || taskType == 3) {
            originalName = workEntity.getOriginalName();
        }
        return originalName;
    }

    private String getTaskTitleType(StudentWorkEntity workEntity) {
        // Maps task type 2, 1 and 3 to their labels; any other type gives an empty string.
        int taskType = workEntity.getTaskType();
        return taskType == 2 ? "心情随笔" :
                taskType == 1 ? "随感赏析" :
                        taskType == 3 ? "命题作文" : "";
    }
}
