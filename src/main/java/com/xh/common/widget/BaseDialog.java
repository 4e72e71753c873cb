/*
 * A DialogFragment base whose subclasses give a layout id and bind views in convertView, which
 * receives a ViewHolder over the inflated layout plus the dialog itself. Width in dp, dim amount,
 * bottom or centre placement, tap-outside cancel and window animation are stored by chained
 * setters and applied only in onStart, so they must be set before the dialog starts; later changes
 * show up the next time onStart runs. show(FragmentManager) tags the fragment with the class's
 * simple name.
 */
package com.xh.common.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 对话框基类: 子类给出布局(intLayoutId)并在convertView中绑定视图;
 * 宽度(dp)、遮罩、点击外部关闭、底部显示、动画通过链式方法在show之前设置
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * Zero or less means no explicit width; the placement then decides.
     */
    private int width;
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private boolean outCancel = true;
    private int animStyle;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title area; theme 0 lets the style pick the theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        // Each view creation binds through a fresh ViewHolder, so its lookup cache never outlives
        // the view.
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Without a dialog window there is nothing to configure, so every setting is skipped.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(outCancel);
        Window window = dialog.getWindow();
        // A transparent window background leaves the layout's own background as the only visible
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        // Placement is centred unless bottom display was requested.
        params.gravity = showBottom ? Gravity.BOTTOM : Gravity.CENTER;
        if (width > 0) {
            // e.g. width 300 on a density-3.0 screen gives 900 px; fractions are dropped by the
            // int cast.
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        } else {
            // 底部弹出时铺满宽度
            params.width = showBottom ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Zero keeps the window's existing animation.
        if (animStyle != 0) {
            params.windowAnimations = animStyle;
        }
        // Changes to params reach the window only through setAttributes.
        window.setAttributes(params);
    }

    /**
     * 宽度, 单位dp
     */
    public BaseDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * The window dim level, from 0 (none) to 1 (opaque); 0.5 by default.
     */
    public BaseDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * 是否从底部显示
     */
    public BaseDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * 点击外部是否关闭
     */
    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseDialog show(FragmentManager manager) {
        // Two dialogs of the same class get the same tag.
        show(manager, getClass().getSimpleName());
        return this;
    }

    public boolean isShowing() {
        // False before the dialog is created and after it is gone.
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * 有输入框的子类返回输入内容
     */
    public String getInputContent() {
        return "";
    }

    /**
     * 缓存布局中按id查找的视图
     */
    public static class ViewHolder {
        /**
         * Views found by id, keyed by that id.
         */
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            View view = views.get(viewId);
            // A missing id is searched again on every call, since a stored null reads the same as
            // no entry.
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            // The cast is unchecked, so asking for the wrong type fails with ClassCastException
            // where the caller assigns the result.
            return (T) view;
        }

        public void setText(int viewId, CharSequence text) {
            // The id must belong to a TextView or subclass for this assignment to succeed.
            TextView textView = getView(viewId);
            textView.setText(text);
        }

        public void setOnClickListener(int viewId, View.OnClickListener listener) {
            getView(viewId).setOnClickListener(listener);
        }
    }
}
