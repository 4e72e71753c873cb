// Stand-in for the maker's view library (com.xh.view): a small working replacement with only the members this app calls.
package com.xh.view;

import android.content.Context;
import android.widget.Toast;

/** A tip toast of the given Toast duration. */
public class TipToast {
    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
