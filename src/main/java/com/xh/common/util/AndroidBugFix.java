/*
 * Keeps an activity's root content view sized to the area above the soft keyboard. A global-layout
 * listener on the first child of the content frame records the tallest height that child has
 * reached. Whenever the window's visible height changes, it sets the child's layout height to that
 * tallest height, minus the keyboard height while a keyboard is detected. The keyboard height is
 * the decor view's height less the visible frame's bottom, less the navigation bar height.
 * assistActivity must run after the content view is set, because the constructor reads the content
 * frame's first child.
 */
package com.xh.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.xh.xhcore.common.util.XHLog;

public class AndroidBugFix {

    public static void assistActivity(Activity activity) {
        new AndroidBugFix(activity);
    }

    /**
     * The view passed to setContentView; its layout params are what get resized.
     */
    private View mChildOfContent;

    /**
     * Visible window height at the last handled change; 0 until the first change.
     */
    private int usableHeightPrevious;

    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * Largest height the content child has had, used as its full height when no keyboard shows.
     */
    private int mChildOfContentHeight;

    private Activity mActivity;

    /**
     * Last non-zero keyboard height; it is left unchanged when the keyboard hides.
     */
    private int mKeyboardHeight;

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    private static String TAG = "AndroidBugFix";

    private AndroidBugFix(Activity activity) {
        this.mActivity = activity;
        if (this.mActivity == null) {
            if (null != mChildOfContent && null != mOnGlobalLayoutListener) {
                mChildOfContent.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
            }
        } else {
            FrameLayout content = activity.findViewById(android.R.id.content);
            mChildOfContent = content.getChildAt(0);

            mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    // This value only grows, so shrinking the child for the keyboard never lowers
                    // the full-height baseline.
                    if (mChildOfContentHeight < mChildOfContent.getHeight()) {
                        mChildOfContentHeight = mChildOfContent.getHeight();
                        XHLog.i(TAG, "mChildOfContentHeight >>> " + mChildOfContentHeight);
                    }
                    possiblyResizeChildOfContent();
                }
            };
            mChildOfContent.getViewTreeObserver()
                    .addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            if (isSoftShowing()) {
                XHLog.i(TAG, "mKeyboardHeight >>> " + mKeyboardHeight);
                // Example: full height 2000 and keyboard 814 give a height of 1186.
                frameLayoutParams.height = mChildOfContentHeight - mKeyboardHeight;
            } else {
                frameLayoutParams.height = mChildOfContentHeight;
            }
            // Skipped on the first change, while no earlier height is recorded.
            if (usableHeightPrevious != 0) {
                mChildOfContent.requestLayout();
            }
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    // 判断软键盘是否显示，并记录软键盘高度（已扣除虚拟按键栏高度）
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = mActivity.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Example: decor height 2340, visible bottom 1400 and navigation bar 126 give 814. With
        // the keyboard hidden, the bottom is 2214 and differ is 0.
        int differ = screenHeight - rect.bottom;
        differ -= getSoftButtonsBarHeight();
        if (0 != differ && mKeyboardHeight != differ) {
            mKeyboardHeight = differ;
        }
        return differ != 0;
    }

    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //这个方法获取可能不是真实屏幕的高度
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // The real height includes the navigation bar and heightPixels leaves it out, so the gap
        // is the bar's height.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }
}
