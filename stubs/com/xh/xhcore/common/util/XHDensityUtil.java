// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.util;

/** dp to px with the application's density. */
public class XHDensityUtil {
    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
