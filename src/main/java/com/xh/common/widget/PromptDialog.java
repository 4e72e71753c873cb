/*
 * A prompt dialog whose title and message are chosen by a type code passed through getInstance.
 * The types cover cancel, publish, save-essay and saved-essay prompts. onCreate copies the type
 * from the arguments, and convertView writes the texts and wires both buttons. onClick reports the
 * tap to OnPromptClickLisenter and then dismisses.
 */
package com.xh.common.widget;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.xhcore.common.util.XHLog;

/**
 * 常用弹窗提示Dialog,为了统一管理类,将其他所有常用弹窗同样放在这里;
 */
@Deprecated
public class PromptDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "PromptDialog";

    /**
     * 取消操作
     */
    public static final int CANCEL = 0;
    /**
     * 保存操作
     */
    public static final int SAVE = 1;
    /**
     * 取消写赏析
     */
    public static final int CANCEL_ESSAY = 2;
    /**
     * 保存写赏析
     */
    public static final int SAVE_ESSAY = 3;
    /**
     * 点击取消按钮
     */
    public static final int BTN_CANCLE = 4;
    /**
     * 点击确定按钮
     */
    public static final int BTN_CONFIRM = 5;
    /**
     * The argument key that carries the type from getInstance to onCreate.
     */
    private static final String KEY_TYPE = "TYPE";
    private Boolean isCancle;
    /**
     * Defaults to CANCEL (0), which is also what getInt returns when the key is absent, so a
     * missing type shows the cancel prompt.
     */
    private int mType = CANCEL;
    private OnPromptClickLisenter lisenter;

    /**
     * Returns BaseDialog, so any calls chained after this one see only BaseDialog methods.
     */
    public BaseDialog setLisenter(OnPromptClickLisenter lisenter) {
        this.lisenter = lisenter;
        return this;
    }

    @Deprecated
    public static PromptDialog getInstance(int type) {
        PromptDialog  promptDialog = new PromptDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        promptDialog.setArguments(bundle);
        return promptDialog;
    }

    public interface OnPromptClickLisenter {
        /**
         * 监听点击事件
         *
         * @param view
         * @param btnType 按钮点击类型,取消还是确定 等
         */
        void onPromptClick(View view, int btnType);
    }

    /* 获取类型  */
    public int getmType() {
        return mType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt(KEY_TYPE);
        }
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {

        // A type outside 0 to 3 matches no case and leaves the layout's own texts in place.
        switch (mType){
            case CANCEL:
                isCancle = true;
                holder.setText(R.id.tv_prompt_title,"取消提示");
                holder.setText(R.id.tv_prompt_msg,"你是否要取消？点击“确定”，数据不保存。");
                break;
            case SAVE:
                isCancle = false;
                holder.setText(R.id.tv_prompt_title,"发表提示");
                holder.setText(R.id.tv_prompt_msg,"发表的内容将不能再修改，是否确定要发表？");
                break;
            // Keeps the layout's default button labels; only SAVE_ESSAY relabels the buttons.
            case CANCEL_ESSAY:
                holder.setText(R.id.tv_prompt_title,"保存提示");
                holder.setText(R.id.tv_prompt_msg,"是否要保存您的文档!");
                break;
            case SAVE_ESSAY:
                holder.setText(R.id.tv_prompt_title,"保存成功");
                holder.setText(R.id.tv_prompt_msg,"您的随笔已保存至\"我的随笔\",您也可以直接投稿!");
                holder.setText(R.id.tv_prompt_cancle,"再不投稿");
                holder.setText(R.id.tv_prompt_confirm,"直接投稿");
                break;
        }
        holder.getView(R.id.tv_prompt_cancle).setOnClickListener(this);
        holder.getView(R.id.tv_prompt_confirm).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_prompt_cancle:
                XHLog.i(TAG,"you click cancle");
                if (lisenter != null) {
                    // Cancel always reports BTN_CANCLE (4), which is distinct from the type codes
                    // 0 to 3.
                    lisenter.onPromptClick(v,BTN_CANCLE);
                }else {
                    XHLog.e(TAG,"OnPublishClickLisenter is null when call onClick()");
                }
                break;
            case R.id.tv_prompt_confirm:
                if (lisenter != null) {
                    // Confirm reports the dialog's type rather than BTN_CONFIRM. For example, a
                    // SAVE dialog sends 1 and a SAVE_ESSAY dialog sends 3, so the listener can
                    // tell which prompt was confirmed.
                    lisenter.onPromptClick(v,mType);
                }else {
                    XHLog.e(TAG,"OnPublishClickLisenter is null when call onClick()");
                }
                break;
        }
        // Dismisses after either button, with or without a listener.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_prompt;
    }
}
