/*
 * Shows a student's writing task and hosts the editor fragment used to answer it. initView passes
 * the launch extras to the presenter and sets up the closed write layout. The view callbacks then
 * fill the header (setWorkDetail), pick an editor fragment from the source material
 * (setOriginalData) and set up the start button (continueWrite). The chosen fragment is kept in
 * writeView, and back, save and autosave calls are forwarded to it while it exists; with none
 * chosen, back closes the activity. Quotes returned from the detail screen are appended to the
 * editor, and publish or save events close the screen.
 */
package com.xh.article.mission.ui.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.appgole.analytics.EventService;
import com.xh.article.R;
import com.xh.article.article.ui.IWriteView;
import com.xh.article.article.ui.impl.BaseWriteActivity;
import com.xh.article.article.ui.impl.WriteAppreciationFragment;
import com.xh.article.article.ui.impl.WriteCompositionFragment;
import com.xh.article.article.ui.impl.WriteEssayFragment;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.mission.presenter.impl.StudentDoWorkPresenter;
import com.xh.article.mission.ui.IStudentDoWorkView;
import com.xh.article.mission.ui.QuoteCallback;
import com.xh.article.mission.ui.WriteLayoutCallback;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.CallBack;
import com.xh.common.interfaces.IDraftEntity;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.RoutManager;
import com.xh.common.util.TimeUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailStudentActivity extends BaseWriteActivity<IStudentDoWorkView, StudentDoWorkPresenter> implements IStudentDoWorkView, IWriteView {

    @Override
    public int getContentId() {
        return R.layout.activity_student_do_work;
    }

    public static final int REQUEST_CODE = 10001;

    /**
     * Extra key read from the result Intent in onActivityResult to get the quoted text.
     */
    public static String QUOTE_CONTENT = "quote";

    @BindView(com.xh.xhcore.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_task_type)
    TextView tvTaskType;

    @BindView(com.xh.aartunc.R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_requirement)
    TextView tvRequirement;

    @BindView(R.id.tv_start)
    TextView tvStart;

    @BindView(R.id.tv_material_name)
    TextView tvMaterialName;

    @BindView(R.id.summary_layout)
    RelativeLayout summaryLayout;

    @BindView(R.id.detail)
    TextView tvDetail;

    @BindView(R.id.summary)
    TextView tvSummary;

    @BindView(R.id.number)
    TextView number;

    /**
     * Editor fragment chosen in setOriginalData; it stays null until then, or when the material
     * type matches no branch, so every forwarding method checks it first.
     */
    private IWriteView writeView;

    /**
     * Read from the "WRITE" extra (false when absent); continueWrite keeps the start button hidden
     * unless this is true.
     */
    private boolean canWrite;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        presenter.getWorkDetail(bundle);
        // Starts with the write layout closed; tapping start later opens it with
        // openWriteLayout(true).
        writeController.openWriteLayout(false, false);
        writeController.getShowImageView().setVisibility(View.GONE);
        // Relays the end of each open/close animation to the editor, only if it implements
        // WriteLayoutCallback; the listener must return a value, so it returns null.
        writeController.setOnAnimatorEndListener(b -> {
            if (writeView instanceof WriteLayoutCallback) {
                if (b) {
                    ((WriteLayoutCallback) writeView).openLayout();
                } else {
                    ((WriteLayoutCallback) writeView).closeLayout();
                }
            }
            return null;
        });
        canWrite = bundle.getBoolean("WRITE", false);
    }

    @Override
    public StudentDoWorkPresenter initPresenter() {
        return new StudentDoWorkPresenter();
    }

    @Override
    @OnClick({R.id.detail, com.xh.aartunc.R.id.tv_back, R.id.tv_start})
    public void onItemClick(View view) {
        // Clicks arriving within 1000 ms of the previous one are dropped.
        if (OnClickHelper.isFastDoubleClick(1000L)) {
            return;
        }
        int id = view.getId();
        if (id == com.xh.aartunc.R.id.tv_back) {
            // With an editor present, back is handed to it, so that it controls leaving; otherwise
            // the screen just finishes.
            if (writeView != null) {
                writeView.close();
            } else {
                finish();
            }

        } else if (id == R.id.detail) {
            // Opens the source material for a result; the last argument is 110 when the task type
            // is 3 and 100 otherwise, the same two codes setOriginalData branches on.
            RoutManager.toArticleDetailForResult(
                    presenter.getWorkEntity().getOriginalId(),
                    presenter.getWorkEntity().getOriginalName(), true,
                    presenter.getTaskId(),
                    true,
                    presenter.getWorkEntity().getTaskType() == 3 ? 110 : 100);
        } else if (id == R.id.tv_start) {
            // The start button hides itself once the write layout is opening.
            tvStart.setVisibility(View.GONE);
            writeController.openWriteLayout(true);
        }
    }

    @Override
    public void setWorkDetail(String typeName, String taskName, StudentWorkEntity workEntity) {
        tvTitle.setText(taskName);
        // Shows the hand-over time as the formatted time followed by the day text in parentheses.
        tvTime.setText(String.format("%s (%s)", TimeUtil.formatTime(workEntity.getHandOverTime()), CommonUtil.converDayDate(workEntity.getHandOverTime())));
        // An empty task description falls back to a default writing requirement.
        tvRequirement.setText(TextUtils.isEmpty(workEntity.getTaskDescribe()) ? "遵循写作规范,按时完成写作任务" : workEntity.getTaskDescribe());
        tvTaskType.setText(typeName);
        // A request of -1 means no word limit ("不限"); any other value, e.g. 800, becomes "800字以上".
        String words = workEntity.getWordsCountRequest() == -1 ? "不限" : (workEntity.getWordsCountRequest() + "字以上");
        number.setText(words);
        // Records an analytics event carrying the task id each time the detail is shown.
        EventService.customEvent(2, "查看任务详情:" + workEntity.getId());
    }

    @Override
    public void setOriginalData(ColumnArticleEntity data) {
        StudentWorkEntity workEntity = presenter.getWorkEntity();
        // No material means a free essay: the essay editor is used and the question detail block
        // is hidden.
        if (null == data) {
            writeView = WriteEssayFragment.getInstance(workEntity);
            findViewById(R.id.question_detail).setVisibility(View.GONE);
        } else if (data.getQuestionUserType() == 100) {
            writeView = WriteAppreciationFragment.getInstance(workEntity);
            summaryLayout.setVisibility(View.VISIBLE);
            showSummary(data.getSummary());
            tvMaterialName.setText("原文材料");
            tvDetail.setText("查看全文");
        } else if (data.getQuestionUserType() == 110) {
            writeView = WriteCompositionFragment.getInstance(workEntity);
            summaryLayout.setVisibility(View.VISIBLE);
            tvMaterialName.setText("作文题目");
            showSummary(data.getSummary());
            tvDetail.setText("查看题目");

        }
        // For a type other than 100 or 110, writeView stays null, nothing is injected and back
        // simply finishes.
        if (writeView != null) {
            // The editor is held through its interface, so it is cast back to Fragment to be
            // placed in the write layout.
            writeController.injectWriteContent(getSupportFragmentManager(), (Fragment) writeView);
            writeView.startAutoSaveRx();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent msg) {
        // Either a publish or a save event ends this screen.
        if (msg.getMessage().equals("TASK_PUBLISHED") || msg.getMessage().equals("TASK_SAVED")) {
            finish();
        }
    }

    @Override
    public void justSave(final CallBack<String> callBack) {
        if (writeView != null) {
            writeView.justSave(callBack);
        }
    }

    @Override
    public void onBackPressed() {
        if (writeView != null) {
            writeView.close();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Of the IWriteView methods, only justSave and the autosave pair forward to writeView; this
     * and the other empty overrides do nothing here.
     */
    @Override
    public void close() {

    }

    @Override
    public void showPublishDiaolg() {

    }

    @Override
    public void showCancleDialog() {

    }

    @Override
    public void dispatchSaveEvent(String title, String content) {

    }

    @Override
    public void startAutoSaveRx() {
        if (writeView != null) {
            writeView.startAutoSaveRx();
        }

    }

    @Override
    public void stopAutoSaveRx() {
        if (writeView != null) {
            writeView.stopAutoSaveRx();
        }
    }

    @Override
    public void setWordLimit(String min, String max) {

    }

    /**
     * Hidden entirely when canWrite is false; otherwise the label is "继续写作" when canContinue is
     * true and "开始写作" when not.
     */
    public void continueWrite(boolean canContinue) {
        if (!canWrite) {
            tvStart.setVisibility(View.GONE);
            return;
        }
        tvStart.setVisibility(View.VISIBLE);
        if (canContinue) {
            tvStart.setText("继续写作");
        } else {
            tvStart.setText("开始写作");
        }
    }

    @Override
    public void restoreLocalArticle(IDraftEntity draftEntity) {

    }

    public void showSummary(String summary) {
        // An empty summary leaves the existing text unchanged, and a null view is skipped.
        if (!TextUtils.isEmpty(summary) && tvSummary != null) {
            tvSummary.setText(summary);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            String quote = data.getStringExtra(QUOTE_CONTENT);
            // The editor placed by injectWriteContent lives in the write_content container;
            // results are ignored unless it can accept quotes.
            Fragment fragment = getSupportFragmentManager().findFragmentById(com.xh.aartunc.R.id.write_content);
            if (!(fragment instanceof QuoteCallback)) return;

            if (!TextUtils.isEmpty(quote)) {
                ((QuoteCallback) fragment).appendQuote(quote);
                // Posted so the layout opens after the quote is appended: through the start button
                // if it is still visible, else through the show image view.
                tvStart.post(() -> {
                    if (tvStart.getVisibility() == View.VISIBLE) {
                        tvStart.performClick();
                    } else {
                        writeController.getShowImageView().performClick();
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autosave runs only while the screen is in the foreground; onPause stops it again.
        startAutoSaveRx();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAutoSaveRx();
    }
}
