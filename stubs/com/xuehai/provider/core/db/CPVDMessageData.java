// Stand-in for the maker's platform provider (com.xuehai.provider): a small working replacement with only the members this app calls.
package com.xuehai.provider.core.db;

import android.content.Context;
import android.util.Log;

/** The platform's message box. Stand-in: marking a user's messages read is only logged. */
public class CPVDMessageData {
    public static void readAllMessage(Context context, long userId, String packageName) {
        Log.d("CPVDMessageData", "readAllMessage user=" + userId + " package=" + packageName);
    }
}
