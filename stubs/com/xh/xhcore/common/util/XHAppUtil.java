// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.util;

import com.xh.xhcore.common.base.XhBaseApplication;

/** Facts about this app. */
public class XHAppUtil {
    public static String getPackageName() {
        return XhBaseApplication.mContext.getPackageName();
    }
}
