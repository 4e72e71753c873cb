/*
 * Shows Toasts with the app context from CommonCoreManager, posting to a main-looper Handler when
 * called off the main thread.
 */
package com.xh.tingsd.commoncore.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xh.tingsd.commoncore.CommonCoreManager;

/**
 * 任意线程都可调用的Toast
 */
public class ToastSafeUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence msg, int duration) {
        Context context = CommonCoreManager.get().getContext();
        // Nothing is shown when there is no context or the message is null.
        if (context == null || msg == null) {
            return;
        }
        // On the main thread the Toast shows immediately; from other threads it is queued to run
        // on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, msg, duration).show());
        }
    }
}
