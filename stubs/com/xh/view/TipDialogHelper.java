// Stand-in for the maker's view library (com.xh.view): a small working replacement with only the members this app calls.
package com.xh.view;

import android.app.Activity;

/** Shows XHAlertDialogs on an activity. */
public class TipDialogHelper {

    public static XHAlertDialog show(Activity activity, XHAlertDialog.DialogProperty property,
                                     XHAlertDialog.DialogActionListener listener) {
        if (activity == null || activity.isFinishing()) return null;
        XHAlertDialog dialog = new XHAlertDialog(activity, property, listener);
        dialog.show();
        return dialog;
    }

    /** Title, content and a positive button only. */
    public static XHAlertDialog showNoNegativeDialog(Activity activity, String title, String content, String positiveLab,
                                                     XHAlertDialog.DialogActionListener listener) {
        XHAlertDialog.DialogProperty property = new XHAlertDialog.DialogProperty();
        property.setTitle(title);
        property.setContent(content);
        property.setPositiveLab(positiveLab == null ? "确定" : positiveLab);
        return show(activity, property, listener);
    }

    /** Content with a negative and a positive button, no title. */
    public static XHAlertDialog showNoTitleDialog(Activity activity, String content, String negativeLab, String positiveLab,
                                                  XHAlertDialog.DialogActionListener listener) {
        XHAlertDialog.DialogProperty property = new XHAlertDialog.DialogProperty();
        property.setContent(content);
        property.setNegativeLab(negativeLab);
        property.setPositiveLab(positiveLab);
        return show(activity, property, listener);
    }
}
