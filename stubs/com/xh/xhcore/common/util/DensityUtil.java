// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.xh.xhcore.common.base.XhBaseApplication;

/** dp and sp to px. */
public class DensityUtil {
    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context : XhBaseApplication.mContext).getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dp2px(int dp) {
        return dp2px(null, (float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static float sp2px(float sp) {
        return sp * metrics(null).scaledDensity;
    }
}
