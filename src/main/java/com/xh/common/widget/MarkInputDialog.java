/*
 * A dialog for writing and submitting a short reflection text. A counter shows the current length,
 * and the upload button is enabled only while text is present. Upload accepts trimmed text of 20
 * to 200 characters and hands it to the listener, or posts it as a MarkEvent on EventBus when no
 * listener is set. replyContent carries the text between view bindings, and every dismiss closes
 * the soft keyboard first.
 */
package com.xh.common.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.evenbus.event.MarkEvent;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.DialogManager;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.SimpleTextWatcher;
import com.xh.tingsd.commoncore.help.MessageHelper;
import com.xh.view.XHAlertDialog;
import com.xh.xhcore.common.util.XHKeyBoardUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MarkInputDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvUpload;
    private EditText editText;
    private TextView tvInputCount;
    /**
     * The last text read from or given to the dialog. convertView puts it back into a newly bound
     * editor; if it is empty, the hint is shown instead.
     */
    private String replyContent = "";
    private OnClickListener listener;
    /**
     * Press count and time of the last press for doublePressedClickExist. mFirstTime starts at 0,
     * so the first press always counts as 1.
     */
    private int mBackNum = 0;
    private long mFirstTime;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_mark_input;
    }

    public BaseDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds the dialog with an empty arguments Bundle.
     */
    public static MarkInputDialog getInstance() {
        Bundle args = new Bundle();
        MarkInputDialog dialog = new MarkInputDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called when the dialog is dismissed.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Confirm, the direct back-press path and the prompt's positive action all end here, so each
     * one closes the keyboard first.
     */
    @Override
    public void dismiss() {
        hideSoftInput();
        super.dismiss();
    }

    public void hideSoftInput() {
        // Keyboard errors are logged and ignored so that dismissal still goes ahead.
        try {
            XHKeyBoardUtil.closeKeybord(editText, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        tvUpload = holder.getView(R.id.tv_upload);
        editText = holder.getView(R.id.et_input);
        tvInputCount = holder.getView(R.id.tv_input_count);
        tvInputCount.setVisibility(View.VISIBLE);
        tvInputCount.setText(String.format(Locale.getDefault(), "%s", 0));
        tvUpload.setOnClickListener(this);
        CommonUtil.purifyEdit(editText, 200, true, new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (tvInputCount != null) {
                        // Any text enables upload and shows its untrimmed length. Clearing the
                        // text shows 0 and disables upload.
                        if(!TextUtils.isEmpty(s)) {
                            tvInputCount.setText(String.format(Locale.getDefault(), "%s", s.length()));
                            tvUpload.setEnabled(true);
                        }else {
                            tvInputCount.setText(String.format(Locale.getDefault(), "%s", 0));
                            tvUpload.setEnabled(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (TextUtils.isEmpty(replyContent)) {
            editText.setHint("写感想");
        } else {
            editText.setText(replyContent);
        }
    }

    @Override
    public String getInputContent() {
        String markInput = "";
        if (editText != null) {
            try {
                // Trimmed, so leading and trailing spaces do not count toward the 20 to 200 limit.
                // Returns "" when the editor is not bound.
                markInput = editText.getText().toString().trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return markInput;
    }

    /**
     * Stores the text and shows it now if the editor is bound; otherwise convertView shows it
     * later. Returns this for chaining.
     */
    public MarkInputDialog setInputContent(String markInput) {
        this.replyContent =markInput;
        if (editText != null) {
            editText.setText(markInput);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Refreshed on every click, before the id is checked.
        replyContent = getInputContent();
        int id = v.getId();
        if (id == R.id.tv_upload) {
            // A click that isFastDoubleClick(3000) reports as too soon is only tracked and
            // otherwise ignored.
            if (OnClickHelper.isFastDoubleClick(3000)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Both bounds are inclusive: 20 and 200 characters pass, while 19 or 201 show the
            // toast and keep the dialog open.
            if (replyContent.length() < 20 || replyContent.length() > 200) {
                MessageHelper.showToast("你写的感想字数超限啦！感想字数限制为20~200字。");
            } else {
                if (listener != null) {
                    listener.onConfirmClick(v, replyContent);
                } else {
                    // 未设置监听时通过事件发送输入内容
                    MarkEvent event = new MarkEvent();
                    event.setMarkInput(replyContent);
                    EventBus.getDefault().post(event);
                }
                dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Opens the keyboard on every resume; failures are only logged.
            XHKeyBoardUtil.openKeybord(editText, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onConfirmClick receives the trimmed text, already checked to be 20 to 200 characters.
     */
    public interface OnClickListener {
        /**
         * 确定回调
         */
        void onConfirmClick(View view, String markInput);

        /**
         * 取消回调
         */
        void onCancleClick(String replyContent);
    }

    /**
     * A press more than 1000 ms after the previous one resets the count to 1 and shows a prompt. A
     * press within 1000 ms raises the count to 2 and dismisses at once. For example, presses at 0
     * and 600 ms dismiss; presses at 0 and 1500 ms show the prompt twice. A third quick press
     * matches neither branch.
     */
    public void doublePressedClickExist() {
        mBackNum++;
        long secondTime = System.currentTimeMillis();
        if (Math.abs(secondTime - mFirstTime) > 1000) {
            mBackNum = 1;
        }
        mFirstTime = secondTime;
        if (mBackNum == 1) {
            DialogManager.showSimpleNoTitleDialog("点击取消数据不保存，是否要取消？", "我再想想", "取消", new XHAlertDialog.DialogActionListener() {
                @Override
                public void onPositiveAction(Dialog dialog) {
                    dialog.dismiss();
                    MarkInputDialog.this.dismiss();
                }

                @Override
                public void onNegativeAction(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onReportAction(Dialog dialog) {

                }
            });
        } else if (mBackNum == 2) {
            dismiss();
        }
    }
}
