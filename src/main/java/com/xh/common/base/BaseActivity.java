/*
 * Base activity for the module's screens. On create it calls WriteTimeUtil.start(), and after the
 * content view is set it binds ButterKnife views unless a subclass turns that off. Each touch
 * event passes through PenEventFilter first, so events it flags never reach the view tree. On
 * pause it hides the soft keyboard. Subclasses may override the empty onItemClick and
 * workAfterFilePermission callbacks.
 */
package com.xh.common.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.LayoutInflaterCompat;

import butterknife.ButterKnife;

import com.xh.common.util.PenEventFilter;
import com.xh.common.util.WriteTimeUtil;
import com.xh.tingsd.commonui.base.BaseUiActivity;
import com.xh.xhcore.common.base.IBaseView;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xuehai.provider.core.font.FontProvider;
import com.xuehai.provider.core.font.FontType;

/**
 * Activity 基类,提供dispatchTouchEvent(MotionEvent)过滤输入设备笔迹事件
 */

public abstract class BaseActivity<V, T extends XhBasePresenter<V>> extends BaseUiActivity<V, T> implements IBaseView {

    /*打点*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after the parent setup, once for each creation of the activity instance, which
        // includes recreation by the system.
        WriteTimeUtil.start();
    }

    @Override
    protected void setXHContentView() {
        super.setXHContentView();
        if (isBindButterKnife()) {
            // Bound after the parent call so the views it sets up already exist when ButterKnife
            // looks them up.
            ButterKnife.bind(this);
        }
    }

    private void replaceGlobalTypeface(AppCompatDelegate delegate) {
        LayoutInflaterCompat.setFactory2(LayoutInflater.from(this), new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                View result = delegate.createView(parent, name, context, attrs);
                if (result instanceof TextView) {
                    TextView textView = (TextView) result;
                    textView.setTypeface(FontProvider.getTypeface(FontType.SANS_BOLD));
                }
                return result;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }

        });

    }

    // -------------------- 回调 --------------------start

    public void onItemClick(View v) {
    }

    /**
     * Empty by default; a subclass overrides it to run its own work at that point.
     */
    public void workAfterFilePermission() {
    }

    // -------------------- 回调 --------------------end

    /**
     * 过滤手写笔迹事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PenEventFilter.filterEvent(ev)) {
            // Returning false reports the event as not consumed and skips super, so no view in the
            // window receives a filtered event.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Defaults to true; a subclass returning false skips ButterKnife.bind in setXHContentView.
     */
    protected boolean isBindButterKnife() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so the keyboard does not stay up when the activity leaves the
        // foreground.
        hideSoftInput();
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token belongs to the whole window, so the keyboard closes whichever
            // view has focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
