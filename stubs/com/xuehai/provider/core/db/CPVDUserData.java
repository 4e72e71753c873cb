// Stand-in for the maker's platform provider (com.xuehai.provider): a small working replacement with only the members this app calls.
package com.xuehai.provider.core.db;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xuehai.provider.core.dto.CPVDUser;

/**
 * The platform's sign-in. Stand-in: the user is the JSON of CPVDUser in the system property
 * "xh.platform.user" (set by a run or a test); null when it is not set.
 */
public class CPVDUserData {
    public static final String USER_PROPERTY = "xh.platform.user";

    public static CPVDUser getUser(Context context) {
        String json = System.getProperty(USER_PROPERTY);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CPVDUser.class);
    }
}
