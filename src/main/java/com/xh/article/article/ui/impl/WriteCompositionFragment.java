/*
 * Editing pane for a composition with a title and a body. The title is either free text or a fixed
 * template split into a prefix (title1) and a suffix (title2), with the editable blank between
 * them. The presenter fills the pane through updataInfo or restoreLocalArticle. Manual save, the
 * cancel dialog and the autosave timer all end in dispatchSaveEvent or saveLocal, which write only
 * while presenter.isDraft() holds. The host starts and stops autosave, and exit goes through close
 * to the presenter.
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
import com.xh.article.article.bean.ArticleDraftEntiy;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.help.ColumnArticleHelper;
import com.xh.article.article.presenter.impl.WriteCompositionPresenter;
import com.xh.article.article.ui.IWriteCompositionView;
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
import com.xh.tingsd.commoncore.help.DisposableHelper;
import com.xh.view.TipDialogHelper;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.util.XHKeyBoardUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WriteCompositionFragment extends BaseFragment<IWriteCompositionView, WriteCompositionPresenter> implements
    IWriteCompositionView, QuoteCallback, WriteLayoutCallback {

  /**
   * Holds the autosave subscription, and removeAll cancels it.
   */
  private DisposableHelper disposableHelper = new DisposableHelper();

  @BindView(R.id.content_input)
  EditText contentInput;
  @BindView(R.id.title_input)
  EditText titleInput;
  @BindView(R.id.word_num)
  TextView wordNum;
  @BindView(R.id.word_limit)
  TextView wordLimit;
  @BindView(R.id.tv_save_local)
  TextView tvSaveLocal;
  @BindView(R.id.title_1)
  TextView title1;
  @BindView(R.id.title_2)
  TextView title2;
  private String oldText;
  /**
   * Every edit marks the presenter as edited. After each change the count is taken again from the
   * whole body, not only from the changed span.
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
      Editable editable = contentInput.getText();
      wordNum.setText(String.valueOf(CommonUtil.getCharLength(editable!=null?editable.toString():"")));
    }
  };
  /**
   * Set on every load and on every save that runs, so it tracks the last body written.
   */
  private String originContent;

  @Override
  public void updataInfo(ColumnArticleEntity info) {
    // Material questions get a free title field, with no fixed prefix or suffix.
    if (ColumnArticleHelper.isMaterialText(info.getQuestionSubType())
            || ColumnArticleHelper.isMaterialImage(info.getQuestionSubType())) {
      title1.setVisibility(View.GONE);
      title2.setVisibility(View.GONE);
      titleInput.setVisibility(View.VISIBLE);
      titleInput.setHint("填写标题，最多15字");
    } else {
      // The template marks its blank with "___" or "XXX". For example, "我的___" passes key "_" to
      // operateTitle. It ends with the key, so title2 is hidden and title1 becomes "我的".
      String title = presenter.getTitle();
      if (title.contains("___")) {
        operateTitle("_", title);
      } else if (title.contains("XXX")) {
        operateTitle("X", title);
      } else {
        // A template with no blank is shown whole and cannot be edited.
        title1.setText(title);
        titleInput.setVisibility(View.GONE);
        title2.setVisibility(View.GONE);
      }
    }
    wordLimit.setText(presenter.getMin() + "～" + presenter.getMax() + "字");
  }

  /**
   * A null entity is still put into the bundle, and initPresenter then reads the host activity's
   * intent instead.
   */
  public static WriteCompositionFragment getInstance(StudentWorkEntity entity) {
    WriteCompositionFragment fragment = new WriteCompositionFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("Entity", entity);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void updataInfo(ArticleEntity entity) {
    if (entity != null) {
      // The fixed parts are removed from the saved title, so only the blank's text goes back into
      // the field. For example, with title1 "我的", the saved title "我的妈妈" leaves "妈妈".
      titleInput.setText(entity.getTitle().replace(title1.getText().toString(), "")
          .replace(title2.getText().toString(), ""));
      originContent = entity.getContent();
      contentInput.setText(originContent);
      Editable edit = contentInput.getText();
      wordNum.setText(String.valueOf(CommonUtil.getCharLength(edit != null ? edit.toString() : "")));
      EventService.customEvent(5, "开始写命题作文:" + entity.toString());
    }
    // These run even for a null entity, and the watcher is handed over only after the loaded text
    // is set.
    CommonUtil.purifyEdit(titleInput, 15, true, null);
    CommonUtil.purifyEdit(contentInput, presenter.getMax(), false, watcher, true);
  }

  /**
   * replace removes every occurrence of key, so a blank of any length disappears. For example,
   * with "我的___朋友" and key "_", replaceFirst gives "我的 __朋友", the split gives ["我的", "__朋友"], and
   * title2 becomes "朋友".
   */
  private void operateTitle(String key, String text) {
    if (TextUtils.isEmpty(text.replace(key, ""))) {
      title1.setVisibility(View.GONE);
      title2.setVisibility(View.GONE);
    } else if (text.startsWith(key)) {
      title1.setVisibility(View.GONE);
      title2.setText(text.replace(key, ""));
    } else if (text.endsWith(key)) {
      title2.setVisibility(View.GONE);
      title1.setText(text.replace(key, ""));
    } else {
      String[] array = text.replaceFirst(key, " ").split(" ");
      title1.setText(array[0]);
      title2.setText(array[1].replace(key, ""));
    }
  }

  @Override
  public void killMySelf() {
    requireActivity().finish();
  }

  /**
   * The save runs at once, but the callback fires 500 ms later from an Rx timer. RxJava runs that
   * timer on the computation scheduler, so onSuccess is not on the main thread.
   */
  @Override
  public void justSave(CallBack<String> callBack) {
    try {
      dispatchSaveEvent(getTitle(), contentInput.getText().toString());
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
    // Publishing sends the full assembled title, prefix and suffix included, together with the
    // type chosen in the dialog.
    DialogManager.showPublishDialog((dialog, desc, isAgree, type) -> {
      dialog.dismiss();
      EventService.customEvent(1, "发表确定");
      presenter.publishArticle(type, getTitle(), contentInput.getText().toString());
    });
  }

  @Override
  public void showCancleDialog() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    XHKeyBoardUtil.closeKeybord(contentInput, activity);

    // When not a draft, confirming finishes the activity without saving. When it is a draft, the
    // user chooses between exiting without the new text and saving before exit.
    if (!presenter.isDraft()) {
      DialogManager.showCancleDialog(new SimpleXHDialogListener() {
        @Override
        public void onPositiveAction(Dialog dialog) {
          super.onPositiveAction(dialog);
          EventService.customEvent(5, "命题作文取消-->确定");
          activity.finish();
        }
      });
    } else {
      TipDialogHelper.showNoTitleDialog(requireActivity(), "有新增内容，是否需要保存？退出不保存新增内容。", "退出", "保存", new XHAlertDialog.DialogActionListener() {
        @Override
        public void onNegativeAction(Dialog dialog) {
          dialog.dismiss();
          EventService.customEvent(5, "命题作文取消-->退出并清除");
          killMySelf();
        }

        @Override
        public void onPositiveAction(Dialog dialog) {
          dialog.dismiss();

          EventService.customEvent(5, "命题作文取消-->退出并保存");
          dispatchSaveEvent(getTitle(), contentInput.getText().toString());
          killMySelf();
        }

        @Override
        public void onReportAction(Dialog dialog) {

        }
      });
    }
  }

  @Override
  public void dispatchSaveEvent(String title, String content) {
    // Outside draft mode the call is a no-op, and originContent is left unchanged.
    if (presenter.isDraft()) {
      originContent = content;
      presenter.saveLocal(false, title, content);
    }
  }

  @Override
  public void startAutoSaveRx() {
    // Clearing first keeps repeated resumes from stacking several timers.
    disposableHelper.removeAll();
    EventService.customEvent(5, "命题作文自动保存start");
    disposableHelper.addDisposable(Observable
        .interval(10, Constants.AUTO_SAVE_PERIOD, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(aLong -> {
          String title = getTitle();
          String content = contentInput.getText().toString();
          EventService.customEvent(5, "命题作文自动保存中-标题<" + title + ">" + ",内容:" + content);
          dispatchSaveEvent(title, content);
        })
        .onErrorResumeNext(Observable.never())
        .subscribe());
  }

  @Override
  public void stopAutoSaveRx() {
    disposableHelper.removeAll();
    EventService.customEvent(5, "命题作文自动保存stop");
  }

  @Override
  public void restoreLocalArticle(IDraftEntity obj) {
    // Same restoring path as updataInfo(ArticleEntity), but for a local draft.
    if (obj instanceof ArticleDraftEntiy) {
      ArticleDraftEntiy entiy = (ArticleDraftEntiy) obj;
      titleInput.setText(entiy.getTitle().replace(title1.getText().toString(), "")
          .replace(title2.getText().toString(), ""));
      originContent = entiy.getContent();
      contentInput.setText(originContent);
      Editable edit = contentInput.getText();
      wordNum.setText(String.valueOf(CommonUtil.getCharLength(edit != null ? edit.toString() : "")));
      EventService.customEvent(5, "开始写命题作文:" + obj.toString());
    }
    CommonUtil.purifyEdit(titleInput, 15, true, null);
    CommonUtil.purifyEdit(contentInput, presenter.getMax(), false, watcher, true);

    // Tells a TaskDetailStudentActivity host whether the draft held any body text.
    if (getActivity() instanceof TaskDetailStudentActivity && obj instanceof ArticleDraftEntiy) {
      ((TaskDetailStudentActivity) getActivity()).continueWrite(!TextUtils.isEmpty(((ArticleDraftEntiy) obj).getContent()));
    }
  }

  @Override
  protected int layoutId() {
    return R.layout.write_layout;
  }

  @Override
  protected void initView() {
    // Returning false from onCreateActionMode cancels the selection action mode, so no copy or
    // paste menu appears in either field.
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
    // Loads the data only after both fields are set up.
    presenter.initData();
  }

  @OnClick({R.id.tv_publish, R.id.tv_save_local})
  public void onViewClicked(View view) {
    if (OnClickHelper.isFastDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_publish:
        showPublishDiaolg();
        break;
      case R.id.tv_save_local:
        // Manual save passes true where autosave passes false, and it does nothing unless in draft
        // mode.
        if (presenter.isDraft()) {
          String title = getTitle();
          presenter.saveLocal(true, title, contentInput.getText().toString());
          AppUtils.showToast("您的作品已保存，请别忘记她哦");
          EventService.customEvent(1, "点击暂存");
        }
        break;
    }
  }

  @Override
  public WriteCompositionPresenter initPresenter() {
    // Falls back to the host's intent when no entity was given, as with getInstance(null).
    if (getArguments().getSerializable("Entity") == null) {
      return new WriteCompositionPresenter(getActivity().getIntent());
    }
    return new WriteCompositionPresenter(getArguments());
  }


  @Override
  public void close() {
    if (presenter != null) {
      presenter.close();
    }
  }


  private String getTitle() {
    // Only the typed middle is trimmed. For example, "我的" + " 妈妈 " + "" gives "我的妈妈".
    return title1.getText().toString() + titleInput.getText().toString().trim() + title2.getText().toString();
  }

  private void insert(String content) {
    // Inserts at the selection start without replacing any selected text.
    int index = contentInput.getSelectionStart();
    ((Editable) (contentInput.getText())).insert(index, "“" + content + "”");
  }

  @Override
  public void setWordLimit(String min, String max) {
    wordLimit.setText(min + "～" + max + "字");
  }

  @Override
  public void appendQuote(String content) {
    insert(content);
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
  public String getOriginContent() {
    // Null becomes "", so callers never get null.
    return originContent == null || originContent.length() == 0 ? "" : originContent;
  }

  @Override
  public String getCurrentContent() {
    String tmp = contentInput.getText().toString();
    return tmp.length() == 0 ? "" : tmp;
  }

}
