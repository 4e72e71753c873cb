// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts activities. */
public class XHActivityUtil {
    public static void startActivity(Context context, Class<?> activity) {
        startActivity(context, activity, new Intent());
    }

    /** Starts the class with the given intent's extras and flags. */
    public static void startActivity(Context context, Class<?> activity, Intent intent) {
        intent.setClass(context, activity);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Same, and finishes the calling activity when finish is true. */
    public static void startActivity(Context context, Class<?> activity, Intent intent, boolean finish) {
        startActivity(context, activity, intent);
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
