/*
 * Rejects any text insertion that contains an emoji-range character and shows a one-button warning
 * dialog; all other input passes through unchanged. As an Android InputFilter it runs on each edit
 * before the text is committed.
 */
package com.xh.common.util.inputfilter;

import android.app.Dialog;
import android.text.InputFilter;
import android.text.Spanned;

import com.xh.common.util.DialogManager;
import com.xh.view.XHAlertDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiFilter implements InputFilter {
    private static final String TAG = "EmojiFilter";
    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    public static String digits = "/\\:*?,.，。？！（）(){}[]|：><《》；;()!@#$%^&*-~`<>|\"\n\t" ;

    @Override
    public CharSequence filter(final CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher emojiMatcher = emoji.matcher(source);
        // find() searches the whole source, not only start..end, so one match anywhere drops the
        // entire insertion, such as a whole paste.
        if (emojiMatcher.find()) {
            DialogManager.showPositiveDialog(null, "小美提示：美文不支持表情符号，请不要继续输入表情符号。", "确认", new XHAlertDialog.DialogActionListener() {
                @Override
                public void onPositiveAction(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeAction(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onReportAction(Dialog dialog) {

                }
            });
            // An empty result discards the insertion and leaves dest as it was.
            return "";
        }
        // null tells the framework to keep the source exactly as typed.
        return null;
    }
}
