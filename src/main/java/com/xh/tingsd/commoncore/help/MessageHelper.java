/*
 * Forwards Toast messages to ToastSafeUtil, so callers on any thread get a short or long Toast.
 */
package com.xh.tingsd.commoncore.help;

import com.xh.tingsd.commoncore.util.ToastSafeUtil;

/**
 * 提示消息
 */
public class MessageHelper {

    public static void showToast(CharSequence msg) {
        ToastSafeUtil.showShort(msg);
    }

    public static void showLongToast(CharSequence msg) {
        ToastSafeUtil.showLong(msg);
    }
}
