/*
 * A confirm/cancel tip dialog that shows either a caller-given title and message or a fixed task
 * deletion or recovery notice. The factory methods put the choice into fragment arguments, and
 * onCreate reads them back. convertView then fills the texts and wires both buttons to onClick,
 * which forwards the tap to the listener and then dismisses.
 */
package com.xh.common.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.R;

public class MyTipDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "MyTipDialog";
    private TextView tvContent;
    private TextView tvTitle;

    /**
     * Read from the "type" argument. It stays false after the title/content factory, which leads
     * to the recovery text when custom texts are incomplete.
     */
    private boolean isDelete;
    private String mMsgTitle;
    private String mMsgContent;
    /**
     * Set to this instance after each show, so a later show on the same object dismisses it first.
     */
    private MyTipDialog mDialog;
    private MyTipDialog.OnClickListener listener;


    public static MyTipDialog newInstance(String title, String content) {
        MyTipDialog dialog = new MyTipDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static MyTipDialog newInstance(boolean isDelete) {
        MyTipDialog dialog = new MyTipDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isDelete);
        dialog.setArguments(bundle);
        return dialog;
    }

    public MyTipDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isDelete = arguments.getBoolean("type");
            mMsgTitle = arguments.getString("title");
            mMsgContent = arguments.getString("content");
        }
    }


    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvContent = (TextView) holder.getView(R.id.tv_content);

        // Custom texts win only when both are non-empty. For example, newInstance("T", "") falls
        // through to the recovery notice because isDelete defaults to false.
        if (!TextUtils.isEmpty(mMsgTitle) && !TextUtils.isEmpty(mMsgContent)) {
            tvTitle.setText(mMsgTitle);
            tvContent.setText(mMsgContent);
        } else if (isDelete) {
            tvTitle.setText("作业删除提示");
            tvContent.setText(CommonUtil.getString(com.xh.aartunc.R.string.task_delelte_tip));
        } else {
            tvTitle.setText("作业恢复提示");
            tvContent.setText(CommonUtil.getString(com.xh.aartunc.R.string.task_recovery_tip));
        }

        // The button ids come from the aartunc R class, while the title and content ids come from
        // the xhcore R import.
        holder.getView(com.xh.aartunc.R.id.tv_prompt_cancel).setOnClickListener(this);
        holder.getView(com.xh.aartunc.R.id.tv_prompt_confirm).setOnClickListener(this);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (mDialog != null) mDialog.dismiss();
        super.show(manager, tag);
        mDialog = this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.xh.aartunc.R.id.tv_prompt_confirm:
                if (listener != null) listener.onConfirm(this);
                break;
            case com.xh.aartunc.R.id.tv_prompt_cancel:
                if (listener != null) listener.onCancle(this);
                break;
        }

        // The dialog is dismissed after either button, even when no listener is set.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int intLayoutId() {
        return com.xh.aartunc.R.layout.dialog_task_tip;
    }

    /**
     * 监听
     */
    public interface OnClickListener {
        void onConfirm(BaseDialog dialog);

        void onCancle(BaseDialog dialog);
    }

}
