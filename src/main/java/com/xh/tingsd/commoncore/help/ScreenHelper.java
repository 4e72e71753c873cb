/*
 * Reads width and height in pixels from the given context's current display metrics.
 */
package com.xh.tingsd.commoncore.help;

import android.content.Context;

public class ScreenHelper {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
