/*
 * Runs the essay-writing screen: a title and body editor with a live character count and a min–max
 * range label, with publishing, local and cloud saving and closing handed to WriteEssayPresenter.
 * While the screen is resumed, an RxJava interval saves the draft periodically; onPause stops it
 * and onResume restarts it. Students publish through a WriteSubmitDialog whose item callbacks come
 * back to this class. Other users get a publish dialog whose open choice goes straight to the
 * presenter. Local saves happen only when the presenter reports a draft.
 */
package com.xh.article.article.ui.impl;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.appgole.analytics.EventService;
import com.xh.article.R;
import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.article.presenter.impl.WriteEssayPresenter;
import com.xh.article.article.ui.IWriteEssayView;
import com.xh.article.article.ui.IWriteView;
import com.xh.article.dialog.WriteSubmitDialog;
import com.xh.common.base.BaseHeaderActivity;
import com.xh.common.constants.Constants;
import com.xh.common.http.CallBack;
import com.xh.common.interfaces.IDraftEntity;
import com.xh.common.util.AppUtils;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.SimpleTextWatcher;
import com.xh.common.util.SoftKeyboardUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.common.view.SimpleXHDialogListener;
import com.xh.common.view.editor.WriteEditor;
import com.xh.common.widget.BaseDialog;
import com.xh.common.widget.PublishDialog;
import com.xh.tingsd.commoncore.help.DisposableHelper;
import com.xh.view.TipDialogHelper;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.util.XHKeyBoardUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 写随笔
 */
public class WriteEssayActivity extends BaseHeaderActivity<IWriteEssayView, WriteEssayPresenter> implements IWriteEssayView, IWriteView, WriteSubmitDialog.OnDialogItemClickListener {

	@BindView(com.xh.xhcore.R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.text_num)
	TextView tvContentNum;
	@BindView(R.id.tv_content_length_range)
	TextView tvContentLengthRange;
	@BindView(R.id.tv_save_local)
	View tvSaveLocal;
	@BindView(R.id.et_essay_article_title)
	EditText etEssayArticleTitle;
	@BindView(R.id.et_essay_article_content)
	WriteEditor etEssayArticleContent;
	@BindView(R.id.soft_space)
	View softSpace;

	/**
	 * Holds the auto-save subscription so stop and restart can dispose it; the timer in justSave
	 * is not added here.
	 */
	private DisposableHelper disposableHelper = new DisposableHelper();
	/**
	 * Only the non-student publish dialog is stored, so the showing check in showPublishDiaolg
	 * guards that dialog alone.
	 */
	BaseDialog mPublishDialog;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_write_essay;
	}

	@Override
	public WriteEssayPresenter initPresenter() {
		return new WriteEssayPresenter(getIntent());
	}

	@Override
	public void initView() {
		super.initView();
		// The range label reads min and max from the presenter, so it is set before initData loads
		// any essay.
		updateLimit();
		presenter.initData();
		SoftKeyboardUtil.observeSoftKeyboard(this,new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {
			@Override
			public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
				// softSpace takes the keyboard's height so the editor area sits above the
				// keyboard; it collapses to zero and GONE when the keyboard hides.
				if (visible){
					softSpace.getLayoutParams().height = softKeybardHeight;
					softSpace.setVisibility(View.VISIBLE);
				}else {
					softSpace.getLayoutParams().height = 0;
					softSpace.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// 屏蔽系统返回键
	}

	@Override
	public void onBackView() {
		// The system back key is ignored, so the header back button is the way out, and what
		// happens next is left to the presenter.
		presenter.close();
	}

	@Override
	public void addListener() {
		super.addListener();
		// Clicks on these two ids arrive in onViewClick below.
		addSnakeClickListener(new int[]{R.id.tv_save_local, R.id.tv_publish});
	}

	@Override
	public void onViewClick(View view, int id) {
		super.onViewClick(view, id);
		if (id == R.id.tv_publish) {//提交
			showPublishDiaolg();
		} else if (id == R.id.tv_save_local) {//本地保存
			// Only drafts are saved locally; the event is logged on every tap, even when nothing
			// was saved.
			if (presenter.isDraft()) {
				presenter.saveLocal(true, etEssayArticleTitle.getText().toString().trim(), etEssayArticleContent.getText().toString());
				AppUtils.showToast("您的作品已保存，请别忘记她哦");
			}
			EventService.customEvent(1, "点击随笔暂存");
		}
	}

	@Override
	public void updateInfo(MyEssayEntiy essayEntiy) {
		// Fields are filled only when the essay belongs to the signed-in user; the input limits
		// below apply either way.
		if (essayEntiy != null && essayEntiy.getUserId() == UserInfoUtil.getId()) {
			etEssayArticleTitle.setText(essayEntiy.getTitle());
			etEssayArticleContent.setText(essayEntiy.getContent());
			int charLength = presenter.getCharLength(etEssayArticleContent.getText().toString());
			tvContentNum.setText(String.valueOf(charLength));
			EventService.customEvent(5, "开始写随笔:" + essayEntiy.toString());
		}
		//限制输入内容
		CommonUtil.purifyEdit(etEssayArticleTitle, 15, true, null);
		// The title is capped at 15 and the body at the presenter's max. The body watcher is
		// attached here, so edit tracking and the live count start only after updateInfo.
		CommonUtil.purifyEdit(etEssayArticleContent, presenter.getMax(), false, textWatcher, true);
		//非草稿隐藏本地保存按钮
		tvSaveLocal.setVisibility(presenter.isDraft() ? View.VISIBLE : View.GONE);
	}

	/**
	 * 点击发布按钮，弹出发布提示框
	 */
	@Override
	public void showPublishDiaolg() {
		// A second tap while the non-student dialog is open is ignored.
		if (mPublishDialog != null && mPublishDialog.isShowing()) {
			return;
		}

		// 随笔发表学生端和教师端区分
		if (UserInfoUtil.isStudent()) {
			// This activity is the listener, so student choices return through onSubmitItemClick
			// or onSaveBoxItemClick.
			WriteSubmitDialog writeSubmitDialog = WriteSubmitDialog.Companion.newInstance(null, 0);
			writeSubmitDialog.setListener(this);
			writeSubmitDialog.show(getSupportFragmentManager(), "submit_dialog");
		} else {
			mPublishDialog = DialogManager.showPublishDialog(new PublishDialog.OnPublishClickLisenter() {
				@Override
				public void onPromptClick(BaseDialog dialog, int publishType, int leftSum, int open) {
					dialog.dismiss();
					try {
						// Only the open flag is passed on; publishType and leftSum are not used.
						// An exception from publishing is printed so the click still logs its
						// event.
						presenter.publishArticle(open, etEssayArticleTitle.getText().toString().trim(), etEssayArticleContent.getText().toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
					EventService.customEvent(1, "点击随笔存发表");
				}
			});
		}
	}

	@Override
	public void showCancleDialog() {
		// The keyboard is closed before either exit dialog is shown.
		XHKeyBoardUtil.closeKeybord(etEssayArticleContent, this);

		// Non-drafts get a plain confirm that finishes the screen. Drafts get a choice between
		// leaving without saving and saving, then leaving.
		if (!presenter.isDraft()) {
			DialogManager.showCancleDialog(new SimpleXHDialogListener() {
				@Override
				public void onPositiveAction(Dialog dialog) {
					super.onPositiveAction(dialog);
					finish();
				}
			});
		} else {
			TipDialogHelper.showNoTitleDialog(this, "有新增内容，是否需要保存？退出不保存新增内容。", "退出", "保存", new XHAlertDialog.DialogActionListener() {
				@Override
				public void onNegativeAction(Dialog dialog) {
					dialog.dismiss();
					EventService.customEvent(1, "点击随笔退出并清除");
					finish();
				}

				@Override
				public void onPositiveAction(Dialog dialog) {
					dialog.dismiss();
					EventService.customEvent(1, "点击随笔退出并保存");
					// Unlike the manual save, this path does not trim the title.
					dispatchSaveEvent(etEssayArticleTitle.getText().toString(), etEssayArticleContent.getText().toString());

					finish();
				}

				@Override
				public void onReportAction(Dialog dialog) {

				}
			});
		}

	}

	@Override
	public void dispatchSaveEvent(String title, String content) {
		//保存至本地
		if (presenter.isDraft()) {
			// Periodic, exit and justSave saves pass false, while the save button passes true.
			presenter.saveLocal(false, title, content);
		}
	}

	/**
	 * 设置字数限制
	 */
	private void updateLimit() {
		// For example, a min of 100 and a max of 800 yield "/100-800", shown next to the live
		// count.
		tvContentLengthRange.setText(String.format(Locale.getDefault(),"/%s-%s", presenter.getMin(), presenter.getMax()));
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Auto-save runs only while the screen is resumed.
		startAutoSaveRx();
	}

	@Override
	protected void onPause() {
		// Stopped before super.onPause so no tick fires once the screen starts pausing.
		stopAutoSaveRx();
		super.onPause();
	}

	@Override
	public void killMySelf() {
		finish();
	}

	@Override
	public void close() {
	}

	@Override
	protected void onDestroy() {
		try {
			// Logs the final title and character count; any exception is printed so
			// super.onDestroy still runs.
			EventService.customEvent(5, "停止写随笔:" + etEssayArticleTitle.getText().toString() + ",已写" + presenter.getCharLength(etEssayArticleContent.getText().toString()) + "字");
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	/**
	 * 只本地暂存，直接退出
	 */
	@Override
	public void justSave(CallBack<String> callBack) {
		try {
			dispatchSaveEvent(etEssayArticleTitle.getText().toString().trim(), etEssayArticleContent.getText().toString());
			if (null != callBack) {
				// The callback fires 500 ms after the synchronous save, on RxJava's default timer
				// scheduler rather than the main thread. This subscription is not tracked, so
				// stopping auto-save does not cancel it.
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
	public void startAutoSaveRx() {
		// Clearing first keeps repeated onResume calls from stacking several timers.
		disposableHelper.removeAll();
		EventService.customEvent(5, "随笔自动保存start");
		// The first tick comes after 10 seconds, then one every AUTO_SAVE_PERIOD seconds; with a
		// period of 30, saves fall at 10, 40, 70 s and so on. Each tick moves to the main thread
		// because it reads the editors, and is skipped once the title view is cleared. An error
		// ends the ticking quietly instead of reaching subscribe, which has no error handler.
		Disposable disposable = Observable.interval(10, Constants.AUTO_SAVE_PERIOD, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.filter(aLong -> etEssayArticleTitle != null)
				.doOnNext(aLong -> {
					String title = etEssayArticleTitle.getText().toString().trim();
					String content = etEssayArticleContent.getText().toString();
					EventService.customEvent(5, "随笔自动保存中-标题<" + title + ">,内容:" + content);
					dispatchSaveEvent(title, content);
				})
				.onErrorResumeNext(Observable.never())
				.subscribe();
		disposableHelper.addDisposable(disposable);
	}

	@Override
	public void stopAutoSaveRx() {
		// Disposing the interval ends auto-save until the next startAutoSaveRx.
		disposableHelper.removeAll();
		EventService.customEvent(5, "随笔自动保存stop");
	}

	@Override
	public void restoreLocalArticle(IDraftEntity draftEntity) {
		// Drafts of any other type are ignored, though the restore event is still logged.
		if (draftEntity instanceof MyEssayEntiy) {
			etEssayArticleTitle.setText(((MyEssayEntiy) draftEntity).getTitle());
			etEssayArticleContent.setText(((MyEssayEntiy) draftEntity).getContent());
			int charLength = presenter.getCharLength(etEssayArticleContent.getText().toString());
			tvContentNum.setText(String.valueOf(charLength));
		}
		EventService.customEvent(5, "随笔草稿已恢复");
	}

	@Override
	public void setWordLimit(String min, String max) {
		//这个字数限制没有用到：[min~~~max]
		updateLimit();
	}

	@Override
	public String getCurrentTitle() {
		// Returned untrimmed, unlike the text passed to publish and manual save.
		String title = etEssayArticleTitle.getText().toString();
		if (title.length() == 0) {
			return "";
		}
		return title;
	}

	@Override
	public String getCurrentContent() {
		String content = etEssayArticleContent.getText().toString();
		if (content.length() == 0) {
			return "";
		}
		return content;
	}

	/**
	 * 随笔学生端发表
	 * @param item
	 */
	@Override
	public void onSubmitItemClick(MyEssayEntiy item, int type) {
		EventService.customEvent(1, "点击随笔存发表");
		try {
			// Students always publish with an open value of 0; item and type are not used.
			presenter.publishArticle(
					0,
					etEssayArticleTitle.getText().toString().trim(),
					etEssayArticleContent.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 随笔学生端存云端
	 * @param item
	 */
	@Override
	public void onSaveBoxItemClick(MyEssayEntiy item, int type) {
		// 检查未通过则终止
		if (!presenter.checkSaveBox()) return;
		// Runs only after presenter.checkSaveBox passes; saving to the server and finishing the
		// screen are left to the presenter.
		EventService.customEvent(1, "点击随笔存云信箱");
		try {
			presenter.saveServerAndFinish(
					etEssayArticleTitle.getText().toString().trim(),
					etEssayArticleContent.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks the presenter as edited on every change. The shown count is presenter.getCharLength of
	 * the whole body.
	 */
	TextWatcher textWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			presenter.setEdited(true);
		}

		@Override
		public void afterTextChanged(Editable s) {
			try {
				int charLength = presenter.getCharLength(etEssayArticleContent.getText().toString());
				tvContentNum.setText(String.valueOf(charLength));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
}
