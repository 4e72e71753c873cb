// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.statistic;

import android.util.Log;

/** Analytics stand-in: a record is only logged. */
public class DataCollectionUtil {
    public static void setBury(int type, String id, String data) {
        Log.d("DataCollectionUtil", "bury " + type + " " + id + " " + data);
    }
}
