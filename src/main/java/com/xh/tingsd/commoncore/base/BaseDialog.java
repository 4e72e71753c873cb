/*
 * A DialogFragment base that splits setup into hooks run in a fixed order: initData with the
 * arguments (only when present) and initConfiguration in onCreate, then initView and init once the
 * layout is inflated. The Configuration filled by initConfiguration sets cancelability at once in
 * onCreate, and the window's gravity, width, height, dimming and animation in onStart.
 */
package com.xh.tingsd.commoncore.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 对话框基类: 子类提供布局、在initView中绑定视图, 在initConfiguration中调整窗口
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * One per dialog, starting centred, content-sized and cancelable both by back and by tapping
     * outside.
     */
    private final Configuration configuration = new Configuration();

    protected abstract int getLayoutResId();

    protected abstract void init();

    protected abstract void initView(View view);

    /**
     * 读取参数, getArguments()为空时不调用
     */
    protected void initData(Bundle bundle) {
    }

    protected void initConfiguration(Configuration configuration) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initData(getArguments());
        }
        initConfiguration(configuration);
        // Cancelability is set here, while the touch-outside flag waits for onStart, where the
        // dialog is read.
        setCancelable(configuration.cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before init, so init can use the bound views.
        initView(view);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(configuration.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = configuration.gravity;
        // fullWidth wins over widthDp, which wins over wrapping, e.g. widthDp 280 at density 2.0
        // gives 560 px.
        if (configuration.fullWidth) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (configuration.widthDp > 0) {
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, configuration.widthDp, getResources().getDisplayMetrics());
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Height is taken as pixels with no dp conversion; zero or less wraps content.
        params.height = configuration.height > 0 ? configuration.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (configuration.clearBehind) {
            // Removing this flag takes away the dimmed background entirely.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (configuration.animFromBottom) {
            // Uses the platform's input-method window animation; gravity is not changed by it.
            params.windowAnimations = android.R.style.Animation_InputMethod;
        }
        window.setAttributes(params);
    }

    public void show(FragmentManager manager) {
        // The tag is the class's simple name, shared by every instance of one class.
        show(manager, getClass().getSimpleName());
    }

    /**
     * 窗口配置
     */
    public static class Configuration {
        private int gravity = Gravity.CENTER;
        private int widthDp;
        /**
         * Zero means wrap content.
         */
        private int height;
        private boolean fullWidth;
        private boolean clearBehind;
        private boolean animFromBottom;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public int getWidthDp() {
            return widthDp;
        }

        /**
         * Zero or less leaves width to fullWidth or wrap content.
         */
        public void setWidthDp(int widthDp) {
            this.widthDp = widthDp;
        }

        /**
         * 高度(px)
         */
        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public Configuration setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 去掉背景变暗
         */
        public Configuration setClearBehind(boolean clearBehind) {
            this.clearBehind = clearBehind;
            return this;
        }

        public Configuration fullWidth() {
            // There is no way back to false; once set, widthDp is ignored.
            this.fullWidth = true;
            return this;
        }

        public Configuration animFromBottom() {
            this.animFromBottom = true;
            return this;
        }

        public Configuration setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Configuration setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            // Applied in onStart; also true by default.
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }
    }
}
