// Stand-in for the maker's log library (com.xh.logutils): a small working replacement with only the members this app calls.
package com.xh.logutils;

/** Logging to logcat. */
public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }
}
