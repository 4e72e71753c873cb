// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.util;

import android.widget.Toast;

import com.xh.xhcore.common.base.XhBaseApplication;

/** Short toasts with the application context. */
public class XHToast {
    public static void showShort(String msg) {
        Toast.makeText(XhBaseApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
