/*
 * Android log wrappers that append extra arguments after the message rather than formatting them
 * into placeholders.
 */
package com.xh.tingsd.commoncore.help;

import android.util.Log;

import java.util.Arrays;

public class LogHelper {

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        // With no arguments a null msg prints as null; otherwise msg "id" with args 3 and [1,2]
        // logs "id [3, [1, 2]]".
        if (args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        return msg + " " + Arrays.deepToString(args);
    }
}
