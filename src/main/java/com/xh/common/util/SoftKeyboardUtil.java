/*
 * Detects the soft keyboard on each global layout of the activity's decor view by comparing the
 * visible window frame with the root view's height. The listener hears only about changes of the
 * computed height, with small gaps counted as no keyboard.
 */
package com.xh.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起
 */
public class SoftKeyboardUtil {

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
    }

    /**
     * 以窗口可见区域的变化判断软键盘：被遮住的高度超过屏幕的 1/4 视为弹出，状态变化时才回调
     */
    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout always reports, even when the keyboard is closed (0
            // differs from -1).
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int rootHeight = decorView.getRootView().getHeight();
                // Height of the area below the visible frame. Example: root 2000, bottom 1200
                // gives 800, above the 500 threshold, so the keyboard is visible. Bottom 1900, as
                // with a navigation bar, gives 100, which is treated as 0.
                int keyboardHeight = rootHeight - rect.bottom;
                if (keyboardHeight < rootHeight / 4) {
                    keyboardHeight = 0;
                }
                // Layouts that leave the computed height unchanged produce no callback.
                if (keyboardHeight == lastHeight) {
                    return;
                }
                lastHeight = keyboardHeight;
                if (listener != null) {
                    listener.onSoftKeyBoardChange(keyboardHeight, keyboardHeight > 0);
                }
            }
        });
    }
}
