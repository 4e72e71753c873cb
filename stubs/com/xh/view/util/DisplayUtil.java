// Stand-in for the maker's view library (com.xh.view): a small working replacement with only the members this app calls.
package com.xh.view.util;

import android.content.Context;

/** dp to px. */
public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
