// Stand-in for the maker's log library (com.xh.logutils): a small working replacement with only the members this app calls.
package com.xh.logutils;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Log upload. There is no log server here: an uploaded message goes to logcat. */
public class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void uploadLog(String msg) {
        android.util.Log.i("LogManager", "uploadLog " + msg);
    }

    /** The throwable's stack trace as text. */
    public static String getErrorMsg(Throwable throwable) {
        if (throwable == null) return "";
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
