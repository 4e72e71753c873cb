/*
 * Builds the dialog view in code rather than from one layout. It is a white vertical LinearLayout
 * holding a title TextView, the subclass's content inflated from getContentViewId, and a row where
 * cancel and confirm TextViews split the width equally. initView sets the default texts (empty
 * title, 取消, 确定) through the overridable initXxxText hooks. It wires cancel to dismiss and confirm
 * to onConfirmViewClick. The three TextView fields are assigned only in onCreateView, so initView
 * and the text hooks need it to have run first.
 */
package com.xh.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.xh.aartunc.R;
import com.xh.tingsd.commoncore.base.BaseDialog;

/**
 * 提示框基类: 标题、内容(getContentViewId)和取消/确定按钮;
 * 子类重写initXxxText改文案, 重写onConfirmViewClick处理确定(默认关闭)
 *
 * @param <T> 子类自身类型
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog {

    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;

    public abstract int getContentViewId();

    @Override
    protected int getLayoutResId() {
        return getContentViewId();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tvTitle = createText(context, 20, ContextCompat.getColor(context, R.color.color_333333));
        root.addView(tvTitle);
        // Inflated with root as parent but not attached, so the content's layout attributes are
        // read against a LinearLayout before it is added between the title and the buttons.
        root.addView(inflater.inflate(getContentViewId(), root, false));
        LinearLayout buttons = new LinearLayout(context);
        tvCancel = createText(context, 18, ContextCompat.getColor(context, R.color.color_666666));
        tvConfirm = createText(context, 18, ContextCompat.getColor(context, R.color.colorMain));
        // Width 0 with weight 1 for each button gives each half of the row.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    private static TextView createText(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        // 16dp converted to pixels with the display density, for example 48px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        // Sizes are in sp (title 20, buttons 18), so they follow the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    @Override
    protected void initView(View view) {
        initTitleText("");
        initCancelText("取消");
        initConfirmText("确定");
        // Cancel always dismisses; there is no hook for it.
        tvCancel.setOnClickListener(v -> dismiss());
        // Confirm goes through the overridable hook. The default only dismisses, so an override
        // that should also close the dialog must call dismiss or super.
        tvConfirm.setOnClickListener(v -> onConfirmViewClick(tvConfirm));
    }

    /**
     * 标题为空时隐藏
     */
    protected void initTitleText(String titleText) {
        tvTitle.setText(titleText);
        // A null or empty title sets GONE, so the title row takes no space.
        tvTitle.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
    }

    protected void initCancelText(String cancelText) {
        tvCancel.setText(cancelText);
    }

    protected void initConfirmText(String confirmText) {
        tvConfirm.setText(confirmText);
    }

    protected void onConfirmViewClick(TextView textView) {
        dismiss();
    }
}
