/*
 * Default DialogActionListener whose three actions each only dismiss a non-null dialog, so callers
 * override just the actions they need.
 */
package com.xh.common.view;

import android.app.Dialog;

import com.xh.view.XHAlertDialog;

/**
 * 不需要完全实现DialogActionListener的接口时，
 * 传入 SimpleXHDialogListener 的匿名类实现类
 */
public class SimpleXHDialogListener implements XHAlertDialog.DialogActionListener {

    @Override
    public void onNegativeAction(Dialog dialog) {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onPositiveAction(Dialog dialog) {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onReportAction(Dialog dialog) {
        if (dialog != null)
            dialog.dismiss();
    }
}
