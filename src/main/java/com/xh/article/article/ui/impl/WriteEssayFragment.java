/*
 * Provides the essay-writing screen by binding the title and content editors and forwarding their
 * text to WriteEssayPresenter, which decides about drafts, server saves and publishing and calls
 * back into the view methods here. The shared watcher marks the presenter as edited on every
 * keystroke and refreshes the character count. All automatic or exit-time local saves go through
 * dispatchSaveEvent. It is reached from justSave, the exit dialog and a periodic Rx timer owned by
 * disposableHelper, which startAutoSaveRx and stopAutoSaveRx manage. The host is cast to
 * TaskDetailStudentActivity, which is told through continueWrite whether loaded content is
 * non-empty.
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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.appgole.analytics.EventService;
import com.xh.article.R;
import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.article.presenter.impl.WriteEssayPresenter;
import com.xh.article.article.ui.IWriteEssayView;
import com.xh.article.article.ui.IWriteView;
import com.xh.article.bean.StudentWorkEntity;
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
import com.xh.common.util.SimpleTextWatcher;
import com.xh.common.util.UserInfoUtil;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.common.widget.BaseDialog;
import com.xh.tingsd.commoncore.help.DisposableHelper;
import com.xh.view.TipDialogHelper;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.util.XHKeyBoardUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The fields bound below stay null until the binding constructor runs and become null again after
 * unbind, which is why the auto-save filter checks titleInput.
 */
public class WriteEssayFragment extends BaseFragment<IWriteEssayView, WriteEssayPresenter> implements IWriteEssayView, IWriteView, WriteLayoutCallback {

    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.content_input)
    EditText contentInput;
    @BindView(R.id.title_1)
    TextView title1;
    @BindView(R.id.title_2)
    TextView title2;
    @BindView(R.id.title_input)
    EditText titleInput;
    @BindView(R.id.word_num)
    TextView wordNum;
    @BindView(R.id.word_limit)
    TextView wordLimit;
    /**
     * Reaches contentInput only through the purifyEdit calls in updateInfo and
     * restoreLocalArticle, while the title gets null instead. The count comes from
     * presenter.getCharLength over the whole content, not from String.length.
     */
    TextWatcher watcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            presenter.setEdited(true);
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Any exception while counting is printed and swallowed so typing is never
            // interrupted, and wordNum then keeps its previous value.
            try {
                int length = presenter.getCharLength(contentInput.getText().toString());

                wordNum.setText(length + "");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Holds the auto-save interval, and because removeAll runs before each add, at most one timer
     * is alive.
     */
    private DisposableHelper disposableHelper = new DisposableHelper();
    /**
     * Only the non-student branch of showPublishDiaolg assigns this, so the isShowing guard
     * applies to that dialog alone.
     */
    BaseDialog mPublishDialog;

    /**
     * Stores the work entity under the key "Entity", and initPresenter hands the whole arguments
     * bundle to WriteEssayPresenter.
     */
    public static WriteEssayFragment getInstance(StudentWorkEntity entiy) {
        WriteEssayFragment checkDialog = new WriteEssayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Entity", entiy);
        checkDialog.setArguments(bundle);
        return checkDialog;
    }

    @OnClick({R.id.tv_publish, R.id.tv_save_local})
    public void onViewClicked(View view) {
        // Clicks within 1000 ms of the previous one are dropped, on top of the debouncing done by
        // the binding's listeners.
        if (OnClickHelper.isFastDoubleClick(1000)){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_publish:
                showPublishDiaolg();

                break;
            case R.id.tv_save_local:
                // Saves only while the presenter reports a draft, passing true where
                // dispatchSaveEvent passes false. The analytics event is logged either way.
                if (presenter.isDraft()) {
                    presenter.saveLocal(true, titleInput.getText().toString().trim(), contentInput.getText().toString());
                    AppUtils.showToast("您的作品已保存，请别忘记她哦");
                }
                EventService.customEvent(1, "点击随笔暂存");
                break;
        }
    }


    @Override
    public void updateInfo(MyEssayEntiy entity) {
        // A null entity skips everything, including the purifyEdit limits and continueWrite.
        if (entity == null) {
            return;
        }
        // Text is copied only when the entity belongs to the signed-in user, but the limits and
        // continueWrite still apply for another user's entity.
        if (entity.getUserId() == UserInfoUtil.getId()) {
            titleInput.setText(entity.getTitle());
            contentInput.setText(entity.getContent());
            int length = presenter.getCharLength(contentInput.getText().toString());
            wordNum.setText(length + "");
            EventService.customEvent(5, "开始写随笔:" + entity.toString());
        }
        // The title is capped at 15 characters to match the hint in initView, and the content is
        // capped at presenter.getMax() and gets the counting watcher.
        CommonUtil.purifyEdit(titleInput, 15, true, null);
        CommonUtil.purifyEdit(contentInput, presenter.getMax(), false, watcher, true);
        // Assumes the host is TaskDetailStudentActivity. For example, empty content gives
        // continueWrite(false), and "abc" gives true.
        TaskDetailStudentActivity activity = (TaskDetailStudentActivity) getActivity();
        if (activity != null) {
            activity.continueWrite(!TextUtils.isEmpty(entity.getContent()));
        }
    }

    @Override
    public void killMySelf() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public String getCurrentTitle() {
        // Returns the untrimmed title, while the save paths trim it, except the exit dialog.
        String title = titleInput.getText().toString();
        if (title.length() == 0) {
            title = "";
        }
        return title;
    }

    @Override
    public String getCurrentContent() {
        String content = contentInput.getText().toString();
        if (content.length() == 0) {
            content = "";
        }
        return content;
    }

    @Override
    public void justSave(CallBack<String> callBack) {
        try {
            dispatchSaveEvent(titleInput.getText().toString().trim(), contentInput.getText().toString());
            if (callBack != null) {
             Observable.timer(500,TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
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
        // Prevents stacking a second non-student publish dialog while one is visible.
        if (mPublishDialog != null && mPublishDialog.isShowing()) {
            return;
        }
        // Students choose between the negative action, which saves to the server and finishes only
        // if presenter.checkSaveBox() allows, and the positive action, which publishes with type
        // 0. Other users get a dialog whose callback supplies the type, passed on after
        // dismissing.
        if (UserInfoUtil.isStudent()) {
          DialogManager.showPublishDialog(new SimpleXHDialogListener() {
              @Override
              public void onNegativeAction(Dialog dialog) {
                  if (!presenter.checkSaveBox()){
                      return;
                  }
                  EventService.customEvent(1, "点击随笔存云信箱");
                  try {
                      presenter.saveServerAndFinish(titleInput.getText().toString().trim(), contentInput.getText().toString());
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }

              @Override
              public void onPositiveAction(Dialog dialog) {
                  EventService.customEvent(1, "点击随笔存发表");
                  try {
                      presenter.publishArticle(0, titleInput.getText().toString().trim(), contentInput.getText().toString());
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }
          });
        } else {
            mPublishDialog = DialogManager.showPublishDialog((dialog, position, time, type) -> {
                dialog.dismiss();
                try {
                    presenter.publishArticle(type, titleInput.getText().toString().trim(), contentInput.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventService.customEvent(1, "点击随笔存发表");
            });
        }
    }

    @Override
    public void showCancleDialog() {
        // The activity is captured here so the dialog listeners can finish it later, and a
        // detached fragment shows nothing.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Closes the keyboard before either dialog appears.
        XHKeyBoardUtil.closeKeybord(contentInput, activity);
        // If it is not a draft, only a confirm dialog is shown. If it is a draft, the user either
        // saves then finishes, or finishes without saving.
        if (!presenter.isDraft()) {
            DialogManager.showCancleDialog(new SimpleXHDialogListener() {
                @Override
                public void onPositiveAction(Dialog dialog) {
                    super.onPositiveAction(dialog);
                    activity.finish();
                }
            });
        } else {
            TipDialogHelper.showNoTitleDialog(requireActivity(), "有新增内容，是否需要保存？退出不保存新增内容。", "退出", "保存", new XHAlertDialog.DialogActionListener() {
                @Override
                public void onPositiveAction(Dialog dialog) {
                    dialog.dismiss();
                    EventService.customEvent(5, "写赏析退出并保存");
                    // The title is passed untrimmed here, unlike the other save paths.
                    dispatchSaveEvent(titleInput.getText().toString(), contentInput.getText().toString());
                    activity.finish();
                }

                @Override
                public void onNegativeAction(Dialog dialog) {
                    dialog.dismiss();
                    EventService.customEvent(1, "点击随笔退出并清除");
                    activity.finish();
                }

                @Override
                public void onReportAction(Dialog dialog) {

                }
            });

        }
    }

    @Override
    public void dispatchSaveEvent(String title, String content) {
        // This is the single gate for automatic and exit saves, so calls from the timer, justSave
        // and the exit dialog write nothing unless presenter.isDraft() is true.
        if (presenter.isDraft()) {
            EventService.customEvent(5, "随笔自动保存中-标题<" + title + ">,内容:" + content);
            presenter.saveLocal(false, title, content);
        }
    }

    /**
     * 开启自动保存事件
     */
    @Override
    public void startAutoSaveRx() {
        // Clears any earlier timer so repeated starts do not run parallel savers.
        disposableHelper.removeAll();
        EventService.customEvent(5, "随笔自动保存start");
        // The first tick comes after 10 s and then one every Constants.AUTO_SAVE_PERIOD seconds,
        // each on the main thread. The filter skips ticks once unbind has nulled titleInput. An
        // error switches to a stream that never emits, so saving stops silently while the
        // subscription stays alive until removeAll.
        disposableHelper.addDisposable(Observable.interval(10, Constants.AUTO_SAVE_PERIOD, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(aLong -> titleInput != null)
                .doOnNext(aLong -> dispatchSaveEvent(titleInput.getText().toString().trim(), contentInput.getText().toString()))
                .onErrorResumeNext(Observable.never())
                .subscribe());
    }

    @Override
    public void stopAutoSaveRx() {
        // After disposal no further ticks arrive until startAutoSaveRx runs again.
        disposableHelper.removeAll();
        EventService.customEvent(5, "随笔自动保存stop");
    }

    /**
     * 恢复草稿信息
     */
    @Override
    public void restoreLocalArticle(IDraftEntity draftEntity) {
        // Restores only when the draft is a MyEssayEntiy and the activity is attached, otherwise
        // it changes nothing. Unlike updateInfo, it has no user-id check.
        TaskDetailStudentActivity activity = (TaskDetailStudentActivity) getActivity();
        MyEssayEntiy entiy = null;
        if (draftEntity instanceof MyEssayEntiy) {
            entiy = (MyEssayEntiy) draftEntity;
        }
        if (entiy != null && activity != null) {
            titleInput.setText(entiy.getTitle());
            contentInput.setText(entiy.getContent());
            int length = presenter.getCharLength(contentInput.getText().toString());
            wordNum.setText(length + "");
            activity.continueWrite(!TextUtils.isEmpty(entiy.getContent()));
            CommonUtil.purifyEdit(titleInput, 15, true, null);
            CommonUtil.purifyEdit(contentInput, presenter.getMax(), false, watcher, true);
            EventService.customEvent(5, "随笔草稿已恢复");
        }
    }

    @Override
    protected void initView() {
        // The limit label is built from the presenter, for example min 100 and max 800 give
        // "100～800字", and setWordLimit can later replace it.
        title1.setVisibility(View.GONE);
        title2.setVisibility(View.GONE);
        wordLimit.setText(presenter.getMin() + "～" + presenter.getMax() + "字");
        titleInput.setHint("填写标题，最多15字");
        //禁用复制粘贴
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

        // As for the title, onCreateActionMode returning false stops the selection action mode
        // from starting, so no copy or paste menu appears on the content editor.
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
        // Runs after the views and label are configured, so any view callback it makes finds them
        // ready.
        presenter.initData();

    }

    @Override
    public WriteEssayPresenter initPresenter() {
        return new WriteEssayPresenter(getArguments());
    }

    @Override
    protected int layoutId() {
        return R.layout.write_layout;
    }

    @Override
    public void close() {
        // Guards against close arriving before a presenter exists.
        if (presenter != null) {
            presenter.close();
        }
    }

    @Override
    public void openLayout() {

    }

    @Override
    public void closeLayout() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        XHKeyBoardUtil.closeKeybord(contentInput, activity);
    }

    @Override
    public void setWordLimit(String min, String max) {
        // For example, "100" and "800" show "100～800字", replacing the label set in initView.
        wordLimit.setText(min + "～" + max + "字");
    }


}
