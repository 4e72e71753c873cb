/*
 * Caps how much text an EditText accepts, with length measured by CommonUtil.getCharLength. It can
 * also refuse all input once the bound EditText shows more lines than a set maximum. An insertion
 * that overflows is cut to the remaining room without splitting a surrogate pair.
 */
package com.xh.common.util.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.xh.common.util.CommonUtil;

public class MyLengthFilter implements InputFilter {
    private final int mMax;
    private EditText mEditText; //绑定的edittext控件
    private int mMaxLines; //edittext控件显示的最大行数

    public MyLengthFilter(int max) {
        mMax = max;
    }

    public MyLengthFilter (EditText editText, int Max, int maxLines){
        mMax = Max;
        mMaxLines = maxLines;
        mEditText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // A mMaxLines of 0 turns off the line check, and so does the one-argument constructor,
        // which leaves mEditText null.
        if (mEditText != null && mMaxLines != 0 && mEditText.getLineCount() > mMaxLines){
            return "";
        }

        //这一段比较绕， 目标是求：当前text能再添加的内容
        final  int keep = mMax - (CommonUtil.getCharLength(dest.toString()) - (dend - dstart));

        // For example, with mMax 10, dest measuring 8 and nothing replaced, keep is 2, so typing
        // "abc" yields "ab".
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            // 截断处若是代理对的前半个字符，则一并去掉
            if (!Character.isHighSurrogate(source.charAt(start + keep - 1))) {
                return source.subSequence(start, start + keep);
            }else{
                // Here keep is 1 and that single char is a high surrogate, so nothing can be kept.
                if(start + keep -1 == start){
                    return "";
                }
                return source.subSequence(start, start + keep -1);
            }
        }
    }

    public int getMax() { return mMax; }
}
