/*
 * Wraps an Android Dialog as a chainable prompt with message text and a configurable set of
 * buttons. The constructor only keeps the context and the default display. builder() creates the
 * dialog and its views, the setters then decide which buttons show and what clicking them does,
 * and show() and hide() open and dismiss the dialog.
 */
package com.xh.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.view.SuperTextView;

/**
 * 提示弹窗
 */

public class TaskPromptDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout mLayoutViewTwo;
    private TextView mTvPromptContent;
    private SuperTextView mTvPromptCancel;
    private SuperTextView mTvPromptConfirm;
    private SuperTextView tvPromptAll;
    private TextView tvArticleSee;
    private Display display;

    public TaskPromptDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Kept for the width calculation in builder().
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before any setter or show(), because those use the views and the dialog created
     * here. It sizes the panel to 60% of the display width; for example, a 1080 px-wide display
     * gives (int)(1080 * 0.6) = 648 px, with the height wrapping the content.
     */
    public TaskPromptDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_task_prompt, null);

        // 获取自定义Dialog布局中的控件
        LinearLayout lLayout_bg = (LinearLayout) view
                .findViewById(R.id.lLayout_bg);
        mLayoutViewTwo = (LinearLayout) view.findViewById(R.id.layout_view_two);
        mTvPromptCancel = (SuperTextView) view.findViewById(R.id.tv_prompt_cancel);
        mTvPromptConfirm = (SuperTextView) view.findViewById(R.id.tv_prompt_confirm);
        tvPromptAll = (SuperTextView) view.findViewById(R.id.tv_prompt_all);
        mTvPromptContent = (TextView) view.findViewById(R.id.tv_prompt_content);
        tvArticleSee = (TextView) view.findViewById(R.id.tv_article_see);
        // Hidden until setArticleSee gives it text.
        tvArticleSee.setVisibility(View.GONE);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Tapping outside or pressing back closes the dialog without calling any listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.6), LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * An empty label hides the confirm button, and a non-empty one shows it and hides the all
     * button. The click handler is attached either way; it dismisses the dialog first and then
     * calls the listener if there is one.
     */
    public TaskPromptDialog setPositiveButton(final String stringId,
                                               final OnPositiveListener listener) {
        if (TextUtils.isEmpty(stringId)) {
            mTvPromptConfirm.setVisibility(View.GONE);
        } else {
            mTvPromptConfirm.setVisibility(View.VISIBLE);
            tvPromptAll.setVisibility(View.GONE);
            mTvPromptConfirm.setText(stringId);
        }
        mTvPromptConfirm.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    /**
     * Follows the same rules as setPositiveButton, applied to the cancel button.
     */
    public TaskPromptDialog setCancelButton(final String stringId,
                                             final OnPositiveListener listener) {
        if(TextUtils.isEmpty(stringId)){
            mTvPromptCancel.setVisibility(View.GONE);
        }else{
            mTvPromptCancel.setVisibility(View.VISIBLE);
            tvPromptAll.setVisibility(View.GONE);
            mTvPromptCancel.setText(stringId);
        }
        mTvPromptCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    /**
     * Switches to the single-button layout: it hides cancel, confirm, the mLayoutViewTwo container
     * and the article link, and shows the all button, whose click only dismisses. Calling
     * setPositiveButton or setCancelButton with text afterwards hides the all button again.
     */
    public TaskPromptDialog setAllButton(){
        mTvPromptCancel.setVisibility(View.GONE);
        mLayoutViewTwo.setVisibility(View.GONE);
        mTvPromptConfirm.setVisibility(View.GONE);
        tvArticleSee.setVisibility(View.GONE);
        tvPromptAll.setVisibility(View.VISIBLE);
        tvPromptAll.setOnClickListener(v -> {
            hide();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    /***
     * 查看文章
     */
    public TaskPromptDialog setArticleSee(final String stringId,
                                               final OnPositiveListener listener) {
        if (TextUtils.isEmpty(stringId)) {
            tvArticleSee.setVisibility(View.GONE);
        } else {
            tvArticleSee.setText(stringId);
            tvArticleSee.setVisibility(View.VISIBLE);
        }
        // Unlike the other buttons, this click does not dismiss the dialog; only the listener
        // runs.
        tvArticleSee.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick();
                    }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        return this;
    }
    public TaskPromptDialog setPromptContent(String msg) {
        // Null or empty text hides the message area.
        if (TextUtils.isEmpty(msg)) {
            mTvPromptContent.setVisibility(View.GONE);
        } else {
            mTvPromptContent.setVisibility(View.VISIBLE);
            mTvPromptContent.setText(msg);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Dismisses the dialog rather than merely hiding its window.
     */
    public void hide(){
        dialog.dismiss();
    }


    public interface OnPositiveListener {
        void onClick();
    }


}
