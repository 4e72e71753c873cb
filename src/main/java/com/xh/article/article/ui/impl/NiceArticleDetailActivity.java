/*
 * Shows one article, either as paged text in nsv or as material in nmv, and lets the reader act on
 * selected text. The activity creates its presenter from the intent and calls presenter.initData
 * on the first resume; updateView and updateMarerialView, the view-interface callbacks, then fill
 * in the chosen view, toolbar and bottom bar. When the presenter reports a task id, selected text
 * is sent back to the caller as the activity result; otherwise it goes to a temporary clipboard
 * delegate bound to this window. Clipboard and countdown interface calls are forwarded to delegate
 * objects, and selection offsets saved with the instance state are turned back into text once the
 * article is loaded.
 */
package com.xh.article.article.ui.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.appgole.analytics.EventService;
import com.daltezo.pagination.bean.PageContent;
import com.xh.article.R;
import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.article.help.NiceArticleHistoryHelper;
import com.xh.article.article.presenter.impl.NiceArticleDetailPresenter;
import com.xh.article.article.ui.ICountTimeObservable;
import com.xh.article.article.ui.INiceArticleDetailView;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.SerialTagEntity;
import com.xh.article.clipboard.ITempClipboard;
import com.xh.article.clipboard.TempClipboardAction;
import com.xh.article.clipboard.TempClipboardDelegate;
import com.xh.article.dialog.ArticleFootNotesDialog;
import com.xh.article.mission.bean.ReadTaskInfo;
import com.xh.article.mission.bean.SetObjectReq;
import com.xh.article.mission.ui.impl.TaskDetailStudentActivity;
import com.xh.common.base.BaseActivity;
import com.xh.common.bury.BuryUtil;
import com.xh.common.constants.MarkStyle;
import com.xh.common.evenbus.event.MarkEvent;
import com.xh.common.evenbus.event.QuoteCountEvent;
import com.xh.common.evenbus.event.UpdateQuoteCountEvent;
import com.xh.common.help.SelectPopWindowHelper;
import com.xh.common.help.ViewAnimHelper;
import com.xh.common.util.AndroidBugFix;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.ExtensionsKt;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.RoutManager;
import com.xh.common.util.SelectableTextHelper;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.common.view.SuperTextView;
import com.xh.common.view.article.NiceArticlePagingView;
import com.xh.common.view.article.NiceArticleShowView;
import com.xh.common.view.article.NiceMaterialView;
import com.xh.common.view.article.OperationHelper;
import com.xh.common.view.article.RichTextHelper;
import com.xh.common.view.article.call.ArticleControllerCall;
import com.xh.common.view.article.tag.FootNotes;
import com.xh.common.widget.MarkInputDialog;
import com.xh.tingsd.commoncore.base.BasePopupWindow;
import com.xh.tingsd.commonui.popup.SelectPopItem;
import com.xh.xhcore.common.base.IBaseView;
import com.xh.xhcore.common.util.DensityUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHScreenUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements the view, article-controller, footnote, countdown and clipboard interfaces in one
 * place, so views and helpers can be handed this activity as their callback.
 */
public class NiceArticleDetailActivity extends BaseActivity<INiceArticleDetailView, NiceArticleDetailPresenter>
        implements INiceArticleDetailView, ArticleControllerCall, FootNotes.OnFootNotesClick, ICountTimeObservable, ITempClipboard {

    public static final String IS_ORIGIN = "isorigin";
    /**
     * Intent extra read in initView with a default of true; false hides the bottom operation bar
     * and stops onModeChange from animating it.
     */
    public static final String SHOW_OPERATOR = "SHOW_OPERATOR";
    private static final String TAG = "NiceArticleDetail";
    /**
     * These three keys hold the restored selection; onCreate reads back only start and end, and
     * updateView rebuilds the content from the article text.
     */
    private static final String SELECTINFOCONENTKEY = "selectInfoConentKey";
    private static final String SELECTINFOSTARTKEY = "selectInfoStartKey";
    private static final String SELECTINFOENDKEY = "selectInfoEndKey";
    /**
     * Intent extra with a default of false; when false the quote-count button is hidden.
     */
    private static final String SHOW_COMMENT = "SHOW_COMMENT";
    /**
     * Intent extra checked in showMorePop; only when it is true does a teacher get the extra write
     * item in the more popup.
     */
    public static final String IS_WRITE = "IS_WRITE";
    @BindView(R.id.nsv)
    NiceArticleShowView nsv;
    @BindView(R.id.nmv)
    NiceMaterialView nmv;
    @BindView(R.id.tv_quote_count)
    SuperTextView tvQuoteCount;
    @BindView(R.id.rl_operate_container)
    LinearLayout rlOperateContainer;
    @BindView(R.id.tv_article_title)
    TextView tvToolBartitle;
    @BindView(com.xh.aartunc.R.id.ll_header)
    View llHeader;
    @BindView(com.xh.aartunc.R.id.tv_assignment)
    TextView tvAssignment;
    @BindView(com.xh.aartunc.R.id.tv_assignment_read)
    TextView tvAssignRead;
    /**
     * Kept in a field because onModeChange needs it long after initView has read the intent.
     */
    private boolean showOperator = true;
    private String articleId;
    /**
     * Non-null only when onCreate restored a nonzero end offset; onMarkEvent needs it before it
     * can save a mark.
     */
    private SelectableTextHelper.SelectionInfo mSelectionInfo;

    /**
     * Guards onResume so the presenter loads data once per instance, not on every return to the
     * foreground.
     */
    private boolean isInited;
    private MarkInputDialog markInputDialog;
    private ICountTimeObservable countTimeDelegate = new ICountTimeObservable.Delegate();
    private BasePopupWindow popupWindow;

    /**
     * Receives every ITempClipboard call made on this activity; initNsv and initNmv bind it only
     * when there is no task id.
     */
    private ITempClipboard tempClipboardDelegate = new TempClipboardDelegate();

    @Override
    public void bind(@NonNull FragmentManager fragmentManager, @NonNull Context context, @NonNull IBaseView baseView, @NonNull View hostView, @NonNull String articleId, @NonNull String articleTitle, @NonNull Set<? extends TempClipboardAction> actions) {
        tempClipboardDelegate.bind(fragmentManager, context, baseView, hostView, articleId, articleTitle, actions);
    }

    @Override
    public void appendSelection(@NonNull OperationHelper.Selection selection) {
        tempClipboardDelegate.appendSelection(selection);
    }

    @Override
    public void enableCopyToClipboard(boolean enabled) {
        tempClipboardDelegate.enableCopyToClipboard(enabled);
    }

    @Override
    public boolean shouldInterceptBackPress() {
        return tempClipboardDelegate.shouldInterceptBackPress();
    }

    @Override
    public MutableLiveData<Boolean> countTimeLiveData() {
        return countTimeDelegate.countTimeLiveData();
    }

    @Override
    public NiceArticleDetailPresenter initPresenter() {
        // Stored for the clipboard binding in bind(entity, set), which passes it as the article
        // id.
        articleId = getIntent().getStringExtra("id");
        return new NiceArticleDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            int savedEnd = savedInstanceState.getInt(SELECTINFOENDKEY);
            // Bundle.getInt gives 0 for a missing key, so an end of 0 is read as no saved
            // selection; a saved start of 3 and end of 10 rebuilds an info object with those
            // offsets, while end 0 leaves mSelectionInfo null.
            if (savedEnd != 0) {
                mSelectionInfo = new SelectableTextHelper.SelectionInfo();
                mSelectionInfo.mStart = savedInstanceState.getInt(SELECTINFOSTARTKEY);
                mSelectionInfo.mEnd = savedEnd;
            }
        }
    }

    @Override
    public void initView() {
        AndroidBugFix.assistActivity(this);
        // Opened with a task id, the assignment button is hidden, since the page is being used to
        // quote into that task.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("KEY_ARTICLE_TASK_ID"))) {
            tvAssignment.setVisibility(View.GONE);
        } else {
            tvAssignment.setVisibility(View.VISIBLE);
        }
        boolean showComment = getIntent().getBooleanExtra(SHOW_COMMENT, false);
        showOperator = getIntent().getBooleanExtra(SHOW_OPERATOR, true);
        rlOperateContainer.setVisibility(showOperator ? View.VISIBLE : View.GONE);
        if (showComment) {
            tvQuoteCount.setVisibility(View.VISIBLE);
        } else {
            tvQuoteCount.setVisibility(View.GONE);
            // The quote count was just hidden, so this hides the whole bar when the assignment
            // button was also hidden by a task id, even if SHOW_OPERATOR made it visible above.
            if (tvQuoteCount.getVisibility() == View.GONE && tvAssignment.getVisibility() == View.GONE) {
                rlOperateContainer.setVisibility(View.GONE);
            }
        }
        nsv.setControllerCall(this);
        nsv.addCallBack(new NiceArticlePagingView.CallBack() {
            @Override
            public void onLoadSuccess(List<PageContent> pageContents) {
                // Resumes reading only for a saved page strictly between 0 and the page count;
                // with 10 pages a saved 3 jumps to page 3 and shows the tip, while 0 or 10 leaves
                // the reader at the start.
                int lastReadCount = presenter.getLastReadPageCount();
                if (lastReadCount > 0 && lastReadCount < pageContents.size()) {
                    nsv.skipToPage(lastReadCount);
                    showTipDialog(lastReadCount);
                }
            }

            @Override
            public void onPageChange(int pageCount, int currentPage) {
                // Stores the pageCount argument through the presenter, which supplies it back as
                // getLastReadPageCount on the next load.
                presenter.saveReadPageCount(pageCount);
            }
        });
        nsv.setOnFootNotesClick(this);
        nmv.setControllerCall(this);
        nsv.setOnFootNotesClick(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads once, then seeds the countdown live data with whether the presenter wants a
        // countdown, so observers see the value only after data setup starts.
        if (!isInited) {
            presenter.initData(getIntent());
            isInited = true;
            countTimeLiveData().setValue(presenter.shouldCountdown());
        }
        XHLog.d("getScreenHeight", "getScreenHeight:" + XHScreenUtil.getScreenHeight());
        if (presenter != null) {
            // Reports the article as opened with 110 for material and 100 for text; onPause sends
            // the same pair with false, so each visible span is bracketed.
            BuryUtil.buryLibraryArticle(presenter.getArticleId(), presenter.isMaterial() ? 110 : 100, true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Offsets are saved only when a selection exists; without one no end key is written and
        // onCreate restores nothing.
        if (mSelectionInfo != null) {
            outState.putString(SELECTINFOCONENTKEY, mSelectionInfo.mSelectionContent);
            outState.putInt(SELECTINFOSTARTKEY, mSelectionInfo.mStart);
            outState.putInt(SELECTINFOENDKEY, mSelectionInfo.mEnd);
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
    }

    @Override
    protected void onPause() {
        // Selection handles on both views are cleared before the activity leaves the foreground.
        nsv.hideSelectView();
        nmv.hideSelectView();
        if (presenter != null) {
            BuryUtil.buryLibraryArticle(presenter.getArticleId(), presenter.isMaterial() ? 110 : 100, false);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Null check covers the case where the bound view was never set; the paged view is told to
        // release its resources before the activity is torn down.
        if (nsv != null) {
            nsv.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_nice_article_detail;
    }

    @Override
    public boolean useEventBus() {
        // Turns on the @Subscribe handlers below for quote-count and mark events.
        return true;
    }

    @OnClick({com.xh.aartunc.R.id.tv_back, com.xh.aartunc.R.id.tv_assignment, com.xh.aartunc.R.id.tv_assignment_read, R.id.tv_more, R.id.tv_quote_count})
    public void onViewClicked(View view) {
        // Clicks within 1000 ms of the previous one are dropped for every button in this handler.
        if (OnClickHelper.isFastDoubleClick(1000)) {
            return;
        }
        switch (view.getId()) {
            case com.xh.aartunc.R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_more:
                presenter.checkCollectStatus(view);
                EventService.customEvent(1, "更多按钮");
                break;
            case com.xh.aartunc.R.id.tv_assignment: {
                // Teachers go to assignment creation with the presenter's task object, stopping
                // quietly if it is null; students instead ask the presenter whether they may
                // write.
                if (CommonUtil.isTeacher()) {
                    SetObjectReq openClazzTask = presenter.getTaskObject();
                    if (openClazzTask == null) {
                        return;
                    }
                    RoutManager.toAssignment(openClazzTask);
                } else {
                    presenter.checkCanWriting();
                }
            }
            break;
            case com.xh.aartunc.R.id.tv_assignment_read: {
                assignReadTask();
            }
            break;
            case R.id.tv_quote_count: {
                presenter.checkToAllQuotes();
            }
            break;
        }
    }

    @Override
    public void updateView(ColumnArticleEntity articleColumnEntity) {
        // The article is saved to history before anything is drawn, so it is recorded even if
        // later view setup fails.
        NiceArticleHistoryHelper.save(articleColumnEntity);
        nsv.setVisibility(View.VISIBLE);
        tvToolBartitle.setText("");
        initNsv(articleColumnEntity);
        int count = articleColumnEntity.getQuoteCount();
        tvQuoteCount.setText(ExtensionsKt.formatStr("%d篇赏析", count));
        // Sets enabled state and colours from the count, so a zero count shows a disabled button.
        initBottomQuoteCount(count);
        if (CommonUtil.isTeacher()) {
            tvAssignment.setText(CommonUtil.getString(R.string.assignment_appreciation));
            tvAssignRead.setVisibility(View.VISIBLE);
        } else {
            tvAssignment.setText("写赏析");
            tvAssignRead.setVisibility(View.GONE);
        }
        // Rebuilds the restored selection text from the loaded content; start and end must lie
        // within the stem content or substring throws, which this method does not catch.
        if (mSelectionInfo != null && mSelectionInfo.mEnd != 0) {
            mSelectionInfo.mSelectionContent = articleColumnEntity.getStemContent().substring(mSelectionInfo.mStart, mSelectionInfo.mEnd);
        }
        EventService.customEvent(5, "查看美文:" + articleColumnEntity.getTitle() + "(" + articleColumnEntity.getQuestionId() + ")");
    }

    @Override
    public void updateMarerialView(ColumnArticleEntity articleColumnEntity) {
        nmv.setVisibility(View.VISIBLE);
        tvToolBartitle.setText("");
        initNmv(articleColumnEntity);
        tvQuoteCount.setText(articleColumnEntity.getQuoteCount() + "篇作文");
        initBottomQuoteCount(articleColumnEntity.getQuoteCount());
        tvAssignRead.setVisibility(View.GONE);
        if (CommonUtil.isTeacher()) {
            tvAssignment.setText(CommonUtil.getString(R.string.assignment_composition));
        } else {
            tvAssignment.setText("写作文");
        }
        XHLog.d(TAG, articleColumnEntity.getMaterialUrlList().toString());
        EventService.customEvent(5, "查看美文素材:" + articleColumnEntity.getTitle() + "(" + articleColumnEntity.getQuestionId() + ")");
    }

    private void initNsv(ColumnArticleEntity articleColumnEntity) {
        List<OperationHelper.Item> list = new ArrayList<>();

        // With a task id the only operation is quote, and the clipboard delegate is left unbound;
        // otherwise selection goes to the temp clipboard with excerpt and write-thoughts actions.
        if (!TextUtils.isEmpty(presenter.getTaskId())) {
            list.add(quote());
        } else {
            list.add(copyToTempClipboard());
            bind(articleColumnEntity, EnumSet.of(TempClipboardAction.EXCERPT, TempClipboardAction.WRITE_THOUGHTS));
        }

        // Teachers also get system clipboard copying, in both branches, through the delegate.
        if (CommonUtil.isTeacher()) {
            enableCopyToClipboard(true);
        }

        nsv.setOperationItem(list);
        nsv.load(articleColumnEntity);
    }

    private void initNmv(ColumnArticleEntity articleColumnEntity) {
        List<OperationHelper.Item> list = new ArrayList<>();

        if (!TextUtils.isEmpty(presenter.getTaskId())) {
            list.add(quote());
        } else {
            list.add(copyToTempClipboard());
            // Material only offers the excerpt action, unlike the paged text view, which also
            // offers writing thoughts.
            bind(articleColumnEntity, EnumSet.of(TempClipboardAction.EXCERPT));
        }

        if (CommonUtil.isTeacher()) {
            enableCopyToClipboard(true);
        }

        nmv.setOperationItem(list);
        nmv.load(articleColumnEntity);
    }

    private void bind(ColumnArticleEntity entity, Set<TempClipboardAction> set) {
        // Binds the delegate to this window's decor view and fragment manager, with the intent
        // article id and the entity title.
        bind(getSupportFragmentManager(), this, this, getWindow().getDecorView(), articleId, entity.getTitle(), set);
    }

    private OperationHelper.Item quote() {
        return OperationHelper.newQuote(new Function1<OperationHelper.Selection, Unit>() {
            @Override
            public Unit invoke(OperationHelper.Selection selection) {
                // Returns the selection's limitedContent to the caller under the quote key and
                // closes, so this path needs an activity started for result.
                Intent intent = new Intent();
                intent.putExtra(TaskDetailStudentActivity.QUOTE_CONTENT, selection.limitedContent);
                setResult(RESULT_OK, intent);
                finish();
                return null;
            }
        });
    }

    private OperationHelper.Item copyToTempClipboard() {
        // Passes this activity as the clipboard; its ITempClipboard methods forward to
        // tempClipboardDelegate, and the callback itself does nothing.
        return OperationHelper.newCopyToTempClipboard(this, new Function1<OperationHelper.Selection, Unit>() {
            @Override
            public Unit invoke(OperationHelper.Selection selection) {
                return null;
            }
        });
    }

    @Override
    public void showPracticeLimit(String content) {
        DialogManager.showLimitDialog(content, new SimpleXHDialogListener());
    }

    @Override
    public void finishSelfPage() {
        finish();
    }

    @Override
    public void openSerialListActivity(ColumnEntity columnEntity) {
        SerialTagEntity serialTagEntity = new SerialTagEntity();
        serialTagEntity.setTagName(columnEntity.getName());
        serialTagEntity.setTagCode(columnEntity.getMCode());
        serialTagEntity.setCount(columnEntity.getCount());
        // A new serial list always opens at tag index 0, with name, code and count copied from the
        // column.
        serialTagEntity.setTagIndex("0");
        RoutManager.openSerialListActivity(serialTagEntity, columnEntity);
        // Replaces the default transition with a left-to-centre and centre-to-right slide.
        overridePendingTransition(R.anim.translate_left_to_center, R.anim.translate_center_to_right);
    }

    @Override
    public void toMeiwenLibraryList(ColumnEntity columnEntity) {
        RoutManager.toMeiwenLibraryList(columnEntity);
        overridePendingTransition(R.anim.translate_left_to_center, R.anim.translate_center_to_right);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateQuoteCountEvent updateQuoteCountEvent) {
        // The null check skips the update if view binding has not happened; the label is
        // reformatted for the current mode and the count is reposted as a QuoteCountEvent.
        if (tvQuoteCount != null) {
            int count = updateQuoteCountEvent.getCount();
            tvQuoteCount.setText(presenter.isMaterial() ? count + "篇作文" : ExtensionsKt.formatStr("%d篇赏析", count));
            EventBus.getDefault().post(new QuoteCountEvent(updateQuoteCountEvent.getCount()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkEvent(MarkEvent event) {
        try {
            // Saves a mark only for an event with empty mark content, non-empty input and a
            // restored selection, using its offsets and text in colour G; any exception is printed
            // and ignored.
            if (presenter != null && TextUtils.isEmpty(event.getMarkContent()) && !TextUtils.isEmpty(event.getMarkInput()) && mSelectionInfo != null) {
                presenter.saveMark(mSelectionInfo.mSelectionContent,
                        event.getMarkInput(), MarkStyle.COLOR_G, mSelectionInfo.mStart, mSelectionInfo.mEnd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMarkInputDialog(String markContent, int startIndex, int endIndex) {
        if (markInputDialog != null) {
            markInputDialog.dismiss();
            markInputDialog = null;
        }
        markInputDialog = MarkInputDialog.getInstance();
        markInputDialog.setListener(new MarkInputDialog.OnClickListener() {
            @Override
            public void onConfirmClick(View view, String inputStr) {
                if (presenter != null) {
                    presenter.saveMark(markContent, inputStr, MarkStyle.COLOR_G, startIndex, endIndex);
                }
            }

            @Override
            public void onCancleClick(String inputStr) {
            }
        }).setOutCancel(true).setShowBottom(true).setDimAmount(0.5f).setCancelable(true);
        markInputDialog.show(getSupportFragmentManager());
    }

    @Override
    public void goWritingAppreciate(ColumnArticleEntity articleColumnEntity) {
        RoutManager.toWrite(1, articleColumnEntity.getQuestionId(), "", "");
    }

    @Override
    public void showMorePop(View view) {
        List<SelectPopItem> list = new ArrayList<>();
        boolean isCollected = presenter.getCollectStatus();
        // The popup item id string is parsed to an int in the click handler below and handed to
        // operateArticle; the label flips with the collected state.
        list.add(new SelectPopItem(isCollected ? "取消收藏" : "收藏", isCollected ? "3" : "1"));
        // Only teachers opened with IS_WRITE true get the write item, labelled for material or
        // text.
        if (CommonUtil.isTeacher() && getIntent().getBooleanExtra(IS_WRITE, false)) {
            String text = presenter.isMaterial() ? "写作文" : "写赏析";
            list.add(new SelectPopItem(text, "8"));
        }
        SelectPopWindowHelper.createArticleOpera(this, list, item -> {
            try {
                // A non-numeric id makes parseInt throw, and the exception is swallowed so the
                // popup click does nothing.
                int checkedState = Integer.parseInt(item.getId());
                presenter.operateArticle(checkedState);
            } catch (Exception e) {
                e.getMessage();
            }
            return null;
        }).showAtAnchorView(view, 2, 4, -DensityUtil.dp2px(24f), 0);
    }

    @Override
    public void resetDialog() {
        // Dismisses the mark dialog but keeps the reference.
        if (markInputDialog != null) {
            markInputDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The clipboard delegate gets first claim on back; only if it does not consume it is
            // the presenter told, and super.onBackPressed is never called here, so closing the
            // page is left to the presenter.
            if (!shouldInterceptBackPress()) {
                presenter.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void countDownSuccess() {
        // Closes the last-position tip popup when the countdown ends; if no tip was shown, nothing
        // happens.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void showTipDialog(int lastPageCount) {
        // Without the header there is no anchor, so no popup is created and no countdown starts.
        if (llHeader == null) {
            return;
        }
        popupWindow = new BasePopupWindow(this) {
            @Override
            protected void onPopupWindowViewCreated(@NotNull View contentView) {
                super.onPopupWindowViewCreated(contentView);
            }
        }.setContentView(R.layout.dialog_article_last_position)
                .setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.pop_animation)
                .createPopup();
        // The tip is anchored to the header and stays until countDownSuccess;
        // presenter.startCountDown(2) begins that countdown.
        popupWindow.showAtAnchorView(llHeader, 2, 0, 0, 0);
        presenter.startCountDown(2);
    }

    private void initBottomQuoteCount(int count) {
        // A positive count enables the button with normal colours; zero or a negative count
        // disables it with faded colours, so no empty quote list can be opened.
        if (count > 0) {
            tvQuoteCount.setEnabled(true);
            tvQuoteCount.setClickable(true);
            tvQuoteCount.setSolid(ContextCompat.getColor(this, R.color.color_ffdde4e8));
            tvQuoteCount.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        } else {
            tvQuoteCount.setEnabled(false);
            tvQuoteCount.setClickable(false);
            tvQuoteCount.setSolid(ContextCompat.getColor(this, R.color.color_f5f7f9));
            tvQuoteCount.setTextColor(ContextCompat.getColor(this, R.color.color_e0e1e1));
        }
    }

    /**
     * 布置阅读作业
     */
    private void assignReadTask() {
        // A null task info from the presenter means there is nothing to assign and the
        // read-assignment screen is not opened.
        ReadTaskInfo readTaskInfo = presenter.buildReadTaskInfo();
        if (readTaskInfo == null) {
            return;
        }
        RoutManager.toReadAssignment(readTaskInfo, 1);
    }

    @Override
    public void onModeChange(boolean fullscreen) {
        // The header slides out in fullscreen and back otherwise, by 70 dp over 200 ms; the bottom
        // bar uses the same values only when it is shown.
        ViewAnimHelper.translationY(ViewAnimHelper.TranslationYModel.BOTTOM_TO_TOP, !fullscreen, llHeader, DensityUtil.dp2px(70f), 200);
        if (!this.showOperator) {
            return;
        }
        ViewAnimHelper.translationY(ViewAnimHelper.TranslationYModel.TOP_TO_BOTTOM, !fullscreen, rlOperateContainer, DensityUtil.dp2px(70f), 200);
    }

    @Override
    public void onImgClick(@NotNull String url) {
        RichTextHelper.INSTANCE.lookImg(url, getSupportFragmentManager());
    }

    @Override
    public void onClick(@NotNull FootNotes.TagFootNotesSpan span) {
        // The dialog takes a list, so the single tapped footnote is wrapped in a one-element list.
        List<FootNotes.Entity> footNotes = new ArrayList<>(1);
        FootNotes.Entity entity = span.getData();
        footNotes.add(entity);
        new ArticleFootNotesDialog().setData(footNotes).show(getSupportFragmentManager());
    }
}
