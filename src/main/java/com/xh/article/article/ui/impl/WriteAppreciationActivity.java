/*
 * Runs the appreciation-writing screen. The source article is shown in a paged reader, and a
 * WriteAppreciationFragment is embedded below it as the editor; both are driven by a
 * WriteAppreciationPresenter built from the launching Intent. initView finds the views, asks the
 * presenter to load data, and injects the fragment into writeController. The presenter then
 * reports back through updataInfo and updataTaskInfo, which fill in the title, deadline,
 * requirement and article text. Clipboard and time-counting calls are forwarded to two delegate
 * fields; the clipboard is bound in updataInfo. Resume and pause start and stop the fragment's
 * auto-save timer.
 */
package com.xh.article.article.ui.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import butterknife.OnClick;

import com.appgole.analytics.EventService;
import com.daltezo.pagination.bean.PageContent;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.presenter.impl.WriteAppreciationPresenter;
import com.xh.article.article.ui.ICountTimeObservable;
import com.xh.article.article.ui.IWriteAppreciationView;
import com.xh.article.article.ui.IWriteView;
import com.xh.article.article.ui.IWritingView;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.clipboard.ITempClipboard;
import com.xh.article.clipboard.TempClipboardAction;
import com.xh.article.clipboard.TempClipboardDelegate;
import com.xh.common.util.AndroidBugFix;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.TimeUtil;
import com.xh.common.view.ExpandableLayout;
import com.xh.common.view.article.NiceArticlePagingView;
import com.xh.common.view.article.OperationHelper;
import com.xh.common.view.article.RichTextHelper;
import com.xh.common.view.article.call.ArticleControllerCall;
import com.xh.xhcore.common.base.IBaseView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 写作面板
 */

public class WriteAppreciationActivity extends BaseWriteActivity<IWriteAppreciationView, WriteAppreciationPresenter> implements IWriteAppreciationView,
        IWritingView, ICountTimeObservable, ITempClipboard {
    private TextView tvApprArticleNameOrigin;
    private TextView tvDeadlineTime;
    private TextView tvTaskRequirement;
    private NiceArticlePagingView napv;
    private ExpandableLayout mExpandableLayout;
    private TextView tvStart;
    private TextView pageInfoTv;

    /**
     * The embedded editor. It stays null until initView runs, which is why onResume and onPause
     * check it before use.
     */
    private IWriteView writeView;

    /**
     * Holds the time-counting state. countTimeLiveData hands out its LiveData, and
     * changeTimeCounting is the only place in this class that writes to it.
     */
    private ICountTimeObservable countTimeDelegate = new ICountTimeObservable.Delegate();
    /**
     * Every ITempClipboard method this activity implements only forwards to this delegate.
     */
    private ITempClipboard tempClipboardDelegate = new TempClipboardDelegate();

    @Override
    public void bind(FragmentManager fm, Context context, IBaseView baseView, View decorView, String relationId, String baseName, Set<? extends TempClipboardAction> actions) {
        // Called from updataInfo with the article's question id as the relation id and its title
        // as the base name.
        tempClipboardDelegate.bind(fm, context, baseView, decorView, relationId, baseName, actions);
    }

    @Override
    public void appendSelection(OperationHelper.Selection selection) {
        tempClipboardDelegate.appendSelection(selection);
    }

    @Override
    public void enableCopyToClipboard(boolean enable) {
        tempClipboardDelegate.enableCopyToClipboard(enable);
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
    public WriteAppreciationPresenter initPresenter() {
        return new WriteAppreciationPresenter(getIntent());
    }

    @Override
    public void initView() {
        AndroidBugFix.assistActivity(this);
        initSimpleView();
        // The presenter answers through updataInfo and updataTaskInfo, which write into the views
        // looked up just above, so initSimpleView has to come first.
        presenter.initData();
        // Passing null stores a null entity in the arguments. The fragment's initPresenter then
        // builds its own presenter from this activity's Intent instead of from the bundle.
        writeView = WriteAppreciationFragment.getInstance(null);
        writeController.injectWriteContent(getSupportFragmentManager(), (Fragment) writeView);
        // Whenever the writing layout changes status, the counting flag is set to the opposite of
        // the reported flag (true stops counting), the article's selection menu is hidden, and the
        // start button disappears.
        writeController.setOnStatusChangeListener(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                changeTimeCounting(!aBoolean);
                napv.hideSelectView();
                tvStart.setVisibility(View.GONE);
                return null;
            }
        });
        // The first argument is the presenter's modify flag, so editing existing work and starting
        // new work open the layout differently. The start button below follows the same flag.
        writeController.openWriteLayout(presenter.isModify(), false);

        // In modify mode the start button stays hidden. For new work it is shown, given the "start
        // writing" label, and the controller's image view is hidden.
        if (presenter.isModify()) {
            tvStart.setVisibility(View.GONE);
        } else {
            tvStart.setVisibility(View.VISIBLE);
            continueWrite(false);
            writeController.getShowImageView().setVisibility(View.GONE);
        }
    }

    private void initSimpleView() {
        tvApprArticleNameOrigin = (TextView) findViewById(R.id.tv_appr_article_name_origin);
        tvDeadlineTime = (TextView) findViewById(R.id.tv_deadline_time);
        tvTaskRequirement = (TextView) findViewById(R.id.tv_task_requirement);
        napv = (NiceArticlePagingView) findViewById(R.id.napv);
        mExpandableLayout = (ExpandableLayout) findViewById(R.id.expand_layout);
        tvStart = (TextView) findViewById(R.id.tv_start);
        pageInfoTv = (TextView) findViewById(R.id.pageInfoTv);
    }


    private void changeTimeCounting(boolean countting) {
        // The requested state is passed through the presenter, and whatever shouldRememberTime
        // returns is what gets stored, not the raw argument.
        countTimeLiveData().setValue(presenter.shouldRememberTime(countting));
    }

    @OnClick({2131296624, 2131297560})
    public void onViewClicked(View view) {
        // A click that comes within 1000 ms of the previous one is dropped before the id is
        // checked.
        if (OnClickHelper.isFastDoubleClick(1000L)) return;
        int id = view.getId();
        // The back id comes from the shared header's R class. Back does not finish the activity
        // here; it asks the fragment to close, and the fragment hands that on to its presenter.
        if (id == com.xh.aartunc.R.id.include_header_back) {
            writeView.close();
        } else if (id == R.id.tv_start) {
            writeController.openWriteLayout(true, true);
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_write_appreciation;
    }

    @Override
    public void updataInfo(ColumnArticleEntity columnArticleEntity) {
        // A null entity leaves the screen untouched, including the clipboard binding and the
        // reader.
        if (columnArticleEntity != null) {

            String questionId = columnArticleEntity.getQuestionId();
            String title = columnArticleEntity.getTitle();
            // Only the EXCERPT action is enabled for this screen.
            bind(getSupportFragmentManager(), this, this, getWindow().getDecorView(), questionId, title, EnumSet.of(TempClipboardAction.EXCERPT));

            tvApprArticleNameOrigin.setText(columnArticleEntity.getTitle());
            // Installs the quote and copy items on text selection, unless the presenter's
            // checkWrite says otherwise.
            initTextRefrence();

            napv.addCallBack(new NiceArticlePagingView.CallBack() {
                @Override
                public void onLoadSuccess(List<PageContent> pageContentList) {
                    // Right after loading, the indicator reads page 1 of the total, for example
                    // "1/4" for four pages.
                    pageInfoTv.setText(String.format(Locale.getDefault(), "%d/%d", 1, pageContentList.size()));
                }

                @Override
                public void onPageChange(int currentIndex, int maxIndex) {
                    // The index is zero-based, so currentIndex 2 with maxIndex 5 shows "3/5".
                    // maxIndex is printed as it arrives.
                    pageInfoTv.setText(String.format(Locale.getDefault(), "%d/%d", currentIndex + 1, maxIndex));
                }
            });

            napv.setControllerCall(new ArticleControllerCall() {
                @Override
                public void onImgClick(String url) {
                    RichTextHelper.INSTANCE.lookImg(url, getSupportFragmentManager());
                }

                @Override
                public void onModeChange(boolean isNightMode) {
                }
            });
            // Loading is posted to the view's queue so it runs after the current work on the UI
            // thread, once the callbacks above are attached.
            napv.post(() -> {
                napv.load(RichTextHelper.INSTANCE.getNiceArticleContent(columnArticleEntity));

            });
        }
    }

    @Override
    public void updataInfo(ArticleEntity articleEntity) {
        if (articleEntity != null) {
            // The label becomes "continue writing" only when the saved article has non-empty
            // content. A null entity leaves the label as it is, but the event below is still
            // logged, with "null" in the text.
            continueWrite(!TextUtils.isEmpty(articleEntity.getContent()));
        }
        EventService.customEvent(5, "开始写随感赏析:" + articleEntity);
    }

    /**
     * 继续写作切换
     */
    public void continueWrite(boolean hasContent) {
        // initView calls this with false first; presenter data can switch the label afterwards.
        if (hasContent) {
            tvStart.setText("继续写作");
        } else {
            tvStart.setText("开始写作");
        }
    }

    @Override
    public void updataTaskInfo(StudentWorkEntity studentWorkEntity) {
        if (studentWorkEntity != null) {
            // Both parts come from handOverTime: the formatted time, then a day description in
            // parentheses.
            tvDeadlineTime.setText(TimeUtil.formatTime(studentWorkEntity.getHandOverTime()) + " (" + CommonUtil.converDayDate(studentWorkEntity.getHandOverTime()) + ")");
            tvTaskRequirement.setText(studentWorkEntity.getTaskDescribe());
        }
    }

    @Override
    public void killMySelf() {
        EventService.customEvent(5, "停止写赏析");
        // Logs the stop event before finishing the activity.
        finish();
    }

    @Override
    public void hideTaskDes() {
        // Hides the whole expandable section that holds the task requirement.
        mExpandableLayout.setVisibility(View.GONE);
    }

    private void initTextRefrence() {
        // When checkWrite returns true, no operation items are set, so selecting article text
        // offers neither quote nor copy.
        if (presenter.checkWrite()) {
            return;
        }

        // The menu shows quote first, then copy.
        List<OperationHelper.Item> items = new ArrayList<>();
        items.add(quote());
        items.add(copyToTempClipboard());
        napv.setOperationItem(items);
    }

    private OperationHelper.Item quote() {
        return OperationHelper.newQuote(new Function1<OperationHelper.Selection, Unit>() {
            @Override
            public Unit invoke(OperationHelper.Selection selection) {
                // The cast holds because initView always creates writeView as a
                // WriteAppreciationFragment.
                // Only the selection's limitedContent is inserted, wrapped in quotes at the
                // cursor.
                ((WriteAppreciationFragment) writeView).appendQuote(selection.limitedContent);
                return null;
            }
        });
    }

    private OperationHelper.Item copyToTempClipboard() {
        // This activity is handed over as the ITempClipboard target. The selection callback itself
        // does nothing.
        return OperationHelper.newCopyToTempClipboard(WriteAppreciationActivity.this, new Function1<OperationHelper.Selection, Unit>() {
            @Override
            public Unit invoke(OperationHelper.Selection selection) {
                return null;
            }
        });
    }

    @Override
    public String getOriginContent() {
        // The activity keeps no editable text of its own, so this and getCurrentContent return
        // null.
        return null;
    }

    @Override
    public String getCurrentContent() {
        return null;
    }

    @Override
    public boolean shouldRememberTime() {
        return false;
    }

    @Override
    public void onPublishSuccess() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-save runs only while the activity is in the foreground: it starts here and stops in
        // onPause before super.onPause.
        if (writeView != null) {
            writeView.startAutoSaveRx();
        }
    }

    @Override
    protected void onPause() {
        if (writeView != null) {
            writeView.stopAutoSaveRx();
        }
        super.onPause();
    }
}
