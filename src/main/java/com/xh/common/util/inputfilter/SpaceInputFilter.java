/*
 * Drops an insertion that is the String " ", a single space; any other input, including longer
 * text that contains spaces, is kept.
 */
package com.xh.common.util.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

public class SpaceInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        if(" ".equals(source)){
            return "";
        }
        return null;
    }
}
