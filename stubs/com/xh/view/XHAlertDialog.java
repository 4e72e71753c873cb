// Stand-in for the maker's view library (com.xh.view): a small working replacement with only the members this app calls.
package com.xh.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;

/**
 * Alert dialog with a title, content and up to three buttons: negative, positive and report. A
 * button click goes to the listener and does not dismiss the dialog: the listener decides.
 */
public class XHAlertDialog extends AlertDialog {

    public interface DialogActionListener {
        void onNegativeAction(Dialog dialog);

        void onPositiveAction(Dialog dialog);

        void onReportAction(Dialog dialog);
    }

    /** What the dialog shows. An empty label hides its button. */
    public static class DialogProperty {
        private String content;
        private String title;
        private String reportLab;
        private String negativeLab;
        private String positiveLab;
        private boolean reportVisible;

        public DialogProperty() {
        }

        public DialogProperty(String content, String title, String reportLab, String negativeLab,
                              String positiveLab, boolean reportVisible) {
            this.content = content;
            this.title = title;
            this.reportLab = reportLab;
            this.negativeLab = negativeLab;
            this.positiveLab = positiveLab;
            this.reportVisible = reportVisible;
        }

        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getReportLab() { return reportLab; }
        public void setReportLab(String reportLab) { this.reportLab = reportLab; }
        public String getNegativeLab() { return negativeLab; }
        public void setNegativeLab(String negativeLab) { this.negativeLab = negativeLab; }
        public String getPositiveLab() { return positiveLab; }
        public void setPositiveLab(String positiveLab) { this.positiveLab = positiveLab; }
        public boolean isReportVisible() { return reportVisible; }
        public void setReportVisible(boolean reportVisible) { this.reportVisible = reportVisible; }
    }

    private final DialogActionListener listener;

    public XHAlertDialog(Context context, DialogProperty property, DialogActionListener listener) {
        super(context);
        this.listener = listener;
        if (!TextUtils.isEmpty(property.getTitle())) setTitle(property.getTitle());
        setMessage(property.getContent());
        setCancelable(false);
        DialogInterface.OnClickListener none = (d, which) -> { };
        if (!TextUtils.isEmpty(property.getNegativeLab())) setButton(BUTTON_NEGATIVE, property.getNegativeLab(), none);
        if (!TextUtils.isEmpty(property.getPositiveLab())) setButton(BUTTON_POSITIVE, property.getPositiveLab(), none);
        if (property.isReportVisible()) {
            setButton(BUTTON_NEUTRAL, TextUtils.isEmpty(property.getReportLab()) ? "上报" : property.getReportLab(), none);
        }
    }

    @Override
    public void show() {
        super.show();
        bind(getButton(BUTTON_NEGATIVE), BUTTON_NEGATIVE);
        bind(getButton(BUTTON_POSITIVE), BUTTON_POSITIVE);
        bind(getButton(BUTTON_NEUTRAL), BUTTON_NEUTRAL);
    }

    private void bind(Button button, int which) {
        if (button == null) return;
        button.setOnClickListener(v -> {
            if (listener == null) {
                dismiss();
            } else if (which == BUTTON_NEGATIVE) {
                listener.onNegativeAction(this);
            } else if (which == BUTTON_POSITIVE) {
                listener.onPositiveAction(this);
            } else {
                listener.onReportAction(this);
            }
        });
    }
}
