// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Forced-update prompt. The platform's app store is not here, so no newer version is ever known and
 * no dialog is shown.
 */
public class XHTipView {
    /** Returns true when an update dialog was shown and waits for the user. */
    public static boolean tipUpdateDialog(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        return false;
    }
}
