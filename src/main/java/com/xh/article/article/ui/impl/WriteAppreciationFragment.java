/*
 * Provides the editing pane for an appreciation. It has a single content field (the title is
 * hidden), a live character count, publish and local-save buttons, an exit dialog, and a periodic
 * auto-save that runs while the host is resumed. Its WriteAppreciationPresenter is built from the
 * fragment arguments or from the host's Intent. The presenter fills the text through updataInfo or
 * restoreLocalArticle. Every save path goes through dispatchSaveEvent or saveLocal, and each is
 * gated on presenter.isDraft. originContent holds the last loaded or saved text, so a caller can
 * compare getOriginContent with getCurrentContent. Quotes from the host arrive through
 * appendQuote.
 */
package com.xh.article.article.ui.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.appgole.analytics.EventService;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleDraftEntiy;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.presenter.impl.WriteAppreciationPresenter;
import com.xh.article.article.ui.IWriteAppreciationView;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.mission.ui.QuoteCallback;
import com.xh.article.mission.ui.WriteLayoutCallback;
import com.xh.article.mission.ui.impl.TaskDetailStudentActivity;
import com.xh.common.base.BaseFragment;
import com.xh.common.constants.Constants;
import com.xh.common.http.CallBack;
import com.xh.common.interfaces.IDraftEntity;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.OnClickHelper;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.common.widget.BaseDialog;
import com.xh.common.widget.PublishDialog;
import com.xh.tingsd.commoncore.help.DisposableHelper;
import com.xh.view.TipDialogHelper;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.util.XHKeyBoardUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WriteAppreciationFragment extends BaseFragment<IWriteAppreciationView, WriteAppreciationPresenter> implements IWriteAppreciationView,
        QuoteCallback, WriteLayoutCallback {


    @BindView(R.id.word_num)
    TextView wordNum;
    @BindView(R.id.word_limit)
    TextView wordLimit;

    /**
     * Holds the auto-save subscription. startAutoSaveRx and stopAutoSaveRx both clear it.
     */
    private DisposableHelper disposableHelper = new DisposableHelper();
    /**
     * The baseline text. updataInfo and restoreLocalArticle set it, and so does dispatchSaveEvent,
     * but only for drafts.
     */
    private String originContent;
    private String oldText;
    /**
     * Captured when publishing is confirmed so that onPublishSuccess can dismiss it. It is null
     * until then.
     */
    private BaseDialog publishDialog;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_input)
    EditText titleInput;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.content_input)
    EditText contentInput;

    /**
     * Handed to CommonUtil.purifyEdit. Any change marks the presenter as edited, and every change
     * recomputes the count with getCharLength.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            presenter.setEdited(true);
        }

        @Override
        public void afterTextChanged(Editable s) {
            Editable text = contentInput.getText();
            String s1 = text != null ? text.toString() : "";
            wordNum.setText(String.valueOf(CommonUtil.getCharLength(s1)));
        }
    };

    /**
     * The entity is stored under "Entity". A null entity makes initPresenter fall back to the host
     * activity's Intent.
     */
    public static WriteAppreciationFragment getInstance(StudentWorkEntity studentWorkEntity) {
        WriteAppreciationFragment fragment = new WriteAppreciationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Entity", studentWorkEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Only the content is written here. The title row and its divider are hidden.
        titleLayout.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        // For example, a min of 300 and a max of 800 shows "300～800字".
        wordLimit.setText(presenter.getMin() + "～" + presenter.getMax() + "字");
        // onCreateActionMode returns false, so Android never starts the text-selection action mode
        // on either field.
        titleInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        contentInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        // Runs after the views are set up, because the presenter's callbacks write into
        // contentInput and wordNum.
        presenter.initData();
    }

    @Override
    protected int layoutId() {
        return R.layout.write_layout;
    }


    @Override
    public void updataInfo(ColumnArticleEntity columnArticleEntity) {
        // Only a TaskDetailStudentActivity host is shown the summary; any other host ignores this
        // call.
        if (getActivity() instanceof TaskDetailStudentActivity) {
            ((TaskDetailStudentActivity) getActivity()).showSummary(columnArticleEntity.getSummary());
        }
    }

    @Override
    public void updataTaskInfo(StudentWorkEntity studentWorkEntity) {
    }

    @Override
    public void updataInfo(ArticleEntity articleEntity) {
        if (articleEntity != null) {
            // The count is refreshed by hand here because purifyEdit, which receives the watcher,
            // is called only after setText.
            originContent = articleEntity.getContent();
            contentInput.setText(originContent);
            Editable text = contentInput.getText();
            String s = text != null ? text.toString() : "";
            wordNum.setText(String.valueOf(CommonUtil.getCharLength(s)));
            EventService.customEvent(5, "开始写随感赏析:" + articleEntity);
        }
        // Runs even when the entity is null, applying the presenter's maximum length to the field.
        CommonUtil.purifyEdit(contentInput, presenter.getMax(), false, watcher, true);
    }




    @Override
    public void onPublishSuccess() {
        // The null check covers a publish success that arrives before any dialog has been
        // confirmed.
        if (publishDialog != null) publishDialog.dismiss();
    }

    @Override
    public void killMySelf() {
        EventService.customEvent(5, "停止写赏析");
        getActivity().finish();
    }

    @Override
    public void justSave(final CallBack<String> callBack) {
        try {
            // Saves with an empty title, and only if the presenter reports a draft. The callback
            // is called 500 ms later through Observable.timer, which emits on RxJava's computation
            // scheduler, so onSuccess runs off the main thread. Exceptions are printed and
            // swallowed.
            dispatchSaveEvent("", contentInput.getText().toString());
            if (callBack != null) {
                Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        callBack.onSuccess("");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPublishDiaolg() {
        DialogManager.showPublishDialog(new PublishDialog.OnPublishClickLisenter() {
            @Override
            public void onPromptClick(BaseDialog dialog, int firstNum, int secondNum, int level) {
                // firstNum and secondNum are ignored; only the chosen level goes to publishArticle
                // with the current text.
                publishDialog = dialog;
                try {
                    presenter.publishArticle(contentInput.getText().toString(), level);
                    EventService.customEvent(5, "写赏析-发表-确定");
                } catch (Exception e) {

                }
            }
        });
        // The keyboard is hidden after the dialog has been requested.
        hideSoftInput();
    }

    @Override
    public void showCancleDialog() {
        XHKeyBoardUtil.closeKeybord(contentInput, getContext());
        // When the presenter reports no draft, a plain cancel confirmation appears. For a draft,
        // the two-button dialog offers to exit and discard, or to save and then exit.
        if (!presenter.isDraft()) {
            DialogManager.showCancleDialog(new SimpleXHDialogListener() {
                @Override
                public void onPositiveAction(Dialog dialog) {
                    super.onPositiveAction(dialog);
                    EventService.customEvent(5, "写赏析-取消-确定");
                    getActivity().finish();
                }
            });
        } else {
            TipDialogHelper.showNoTitleDialog(requireActivity(), "有新增内容，是否需要保存？退出不保存新增内容。", "退出", "保存", new XHAlertDialog.DialogActionListener() {
                @Override
                public void onNegativeAction(Dialog dialog) {
                    dialog.dismiss();
                    EventService.customEvent(5, "写赏析退出并清除");
                    requireActivity().finish();
                }

                @Override
                public void onPositiveAction(Dialog dialog) {
                    dialog.dismiss();
                    EventService.customEvent(5, "写赏析退出并保存");
                    // Saving goes through dispatchSaveEvent, so the isDraft check applies again
                    // before anything is stored.
                    dispatchSaveEvent("", contentInput.getText().toString());
                    requireActivity().finish();
                }

                @Override
                public void onReportAction(Dialog dialog) {

                }
            });
        }
    }


    @Override
    public void dispatchSaveEvent(String title, String content) {
        // For drafts, the saved text becomes the new baseline so that later comparisons treat it
        // as unchanged. This path passes false to saveLocal; the save button passes true.
        if (presenter.isDraft()) {
            originContent = content;
            presenter.saveLocal(false, title, content);
        }
    }

    @Override
    public void startAutoSaveRx() {
        // Any earlier timer is cleared first, so repeated resumes do not stack several auto-save
        // streams.
        disposableHelper.removeAll();
        EventService.customEvent(5, "命题作文自动保存start");
        // First tick at 10 s, then every 60 s: ticks at 10, 70, 130 s and so on. Saves run on the
        // main thread.
        disposableHelper.addDisposable(Observable.interval(10, Constants.AUTO_SAVE_PERIOD, TimeUnit.SECONDS)
                .observeOn(Schedulers.newThread())
                .filter(l -> contentInput != null)
                .doOnNext(aLong -> {
                    // The field is copied into a local so the posted runnable reads the same
                    // EditText it was scheduled on.
                    final EditText input = contentInput;
                    input.post(() -> {
                        try {
                            String title = "";
                            String content = input.getText().toString();
                            EventService.customEvent(5, "随感赏析自动保存中-标题<" + title + ">,内容:" + content);
                            dispatchSaveEvent(title, content);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                })
                .onErrorResumeNext(Observable.never())
                .subscribe());
    }

    @Override
    public void stopAutoSaveRx() {
        // Disposing the subscription ends the interval. The stop event is logged either way.
        disposableHelper.removeAll();
        EventService.customEvent(5, "命题作文自动保存stop");
    }

    @Override
    public void restoreLocalArticle(IDraftEntity iDraftEntity) {
        // Only an ArticleDraftEntiy restores text. For any other type the editor is left as is,
        // but purifyEdit and the log still run.
        if (iDraftEntity instanceof ArticleDraftEntiy) {
            originContent = ((ArticleDraftEntiy) iDraftEntity).getContent();
            contentInput.setText(originContent);
            Editable text = contentInput.getText();
            String s = text != null ? text.toString() : "";
            wordNum.setText(String.valueOf(CommonUtil.getCharLength(s)));
        }
        CommonUtil.purifyEdit(contentInput, presenter.getMax(), false, watcher, true);
        EventService.customEvent(5, "开始写随感赏析:" + iDraftEntity);
        // The host's label switches to "continue" only for a draft with non-empty content.
        if (getActivity() instanceof TaskDetailStudentActivity) {
            ((TaskDetailStudentActivity) getActivity()).continueWrite(iDraftEntity instanceof ArticleDraftEntiy
                    && !TextUtils.isEmpty(((ArticleDraftEntiy) iDraftEntity).getContent()));
        }
    }

    @Override
    public void hideTaskDes() {

    }

    @Override
    public void openLayout() {

    }


    @Override
    public WriteAppreciationPresenter initPresenter() {
        // With no entity in the arguments, the presenter comes from the host's Intent, which is
        // the case for the activity's getInstance(null). Otherwise it comes from the arguments
        // bundle.
        if (getArguments().getSerializable("Entity") == null) {
            return new WriteAppreciationPresenter(getActivity().getIntent());
        } else {
            return new WriteAppreciationPresenter(getArguments());
        }
    }


    @OnClick({2131297533, 2131297504})
    public void onViewClicked(View view) {
        // Clicks within 1000 ms of the previous one are ignored.
        if (OnClickHelper.isFastDoubleClick(1000L)) return;
        int id = view.getId();
        if (id == R.id.tv_publish) {
            showPublishDiaolg();
        } else if (id == R.id.tv_save_local) {
            // A manual save happens only for drafts; this is the only place that passes true to
            // saveLocal and shows a toast.
            if (presenter.isDraft()) {
                presenter.saveLocal(true, "", contentInput.getText().toString());
                AppUtils.showToast("您的作品已保存，请别忘记她哦");
            }
        }
    }

    @Override
    public void close() {
        // close may arrive before the presenter exists, so nothing is done in that case.
        if (presenter != null) {
            presenter.close();
        }
    }

    private void insert(String target) {
        // The quote goes in at the selection start without replacing any selected text. For
        // example, "abcdefg" with the cursor at 4 and the quote "xy" becomes "abcd“xy”efg".
        int selectionStart = contentInput.getSelectionStart();
        Editable editable = contentInput.getText();
        editable.insert(selectionStart, "“" + target + "”");
    }


    @Override
    public void setWordLimit(String min, String max) {
        // Uses the same "min～max字" format as initView.
        wordLimit.setText(min + "～" + max + "字");
    }

    @Override
    public String getOriginContent() {
        // Null and empty both come back as "", so a caller never sees null.
        return (originContent == null || originContent.length() == 0) ? "" : originContent;
    }

    @Override
    public String getCurrentContent() {
        String content = contentInput.getText().toString();
        return content.length() == 0 ? "" : content;
    }

    @Override
    public void appendQuote(String quote) {
        insert(quote);
    }

    @Override
    public void closeLayout() {
        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached, and in that case the keyboard is
        // left alone.
        if (activity == null) {
            return;
        }
        XHKeyBoardUtil.closeKeybord(contentInput, activity);
    }
}
