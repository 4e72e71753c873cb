// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.util;

import com.xh.xhcore.common.base.XhBaseApplication;

/** Screen size in pixels. */
public class XHScreenUtil {
    public static int getScreenWidth() {
        return XhBaseApplication.mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return XhBaseApplication.mContext.getResources().getDisplayMetrics().heightPixels;
    }
}
