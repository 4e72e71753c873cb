/*
 * Static throttles for clicks and network requests, all shared by every caller in the process.
 * lastClickTime serves both isFastDoubleClick overloads. lastRequest serves isFastRequestNet.
 * clickTime serves setSingleDoListener and the listener installed by setOnClickListener. Because
 * these clocks are separate, a click passing one check does not affect the others.
 */
package com.xh.common.util;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.xhcore.common.util.XHToast;

/**
 * 用于防快速多次点击的操作
 */
public class OnClickHelper   {

    /**
     * Time of the last accepted action for isCanClick. It starts at 0, so the first action always
     * passes.
     */
    private static long clickTime;
    static long lastRequest;  //上次请求网络的时间
    public  static final long LIMITTIME_500 = 500;//规定时间
    public  static final long LIMITTIME_1000 = 1000;
    public  static final long LIMITTIME_3000 = 3000;
    private static long lastClickTime;//上次点击事件

    // 判断是否快速点击
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // The absolute value also treats a clock that moved backwards as a recent click. Example:
        // last accepted click at 1000 and now 1300 gives 300 < 500, so the method returns true.
        // lastClickTime is not updated on a rejected click, so the window is measured from the
        // last accepted click.
        long timeD = Math.abs(time - lastClickTime);
        if (timeD < LIMITTIME_500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    //一分钟内不能重复请求网络
    public static boolean isFastRequestNet() {
        long time = System.currentTimeMillis();
        long timeD = time - lastRequest;
        // Returns true, and restarts the 60-second window, only when more than 60 000 ms have
        // passed. The first call passes because lastRequest starts at 0.
        if(timeD > 60 * 1000){
            lastRequest = time;
            return true;
        }
        return false;
    }


    //自定义间隔时间
    public static boolean isFastDoubleClick(long LIMITTIME) {
        long time = System.currentTimeMillis();
        long timeD = Math.abs(time - lastClickTime);
        if (timeD < LIMITTIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * 防止多次点击的接口
     */
    public interface SingleDoListener {
        void doIt(Object... extra);
    }

    public static void setSingleDoListener(SingleDoListener listener, Object... extra) {
        if (isCanClick()) {
            listener.doIt(extra);
            // The time is taken after doIt returns, so a slow handler moves the window start to
            // its end.
            updateClickTime();
        }
    }




    public static void setOnClickListener(final View view, final View.OnClickListener onClickListener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    // The view is disabled while the wrapped listener runs and re-enabled
                    // afterwards. A null listener still updates the click time.
                    v.setEnabled(false);
                    if(onClickListener!=null)
                    onClickListener.onClick(v);
                    updateClickTime();
                    v.setEnabled(true);
                } else {
                    XHToast.showShort("点击过快");
                }
                // The tracking call runs for both accepted and rejected clicks.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private static boolean isCanClick() {
        // The gap must be strictly more than 400 ms. Example: clickTime 2000 and now 2400 is
        // rejected, while 2401 is accepted.
        return (System.currentTimeMillis() - clickTime) > 400;
    }

    private static void updateClickTime() {
        clickTime = System.currentTimeMillis();
    }

}
