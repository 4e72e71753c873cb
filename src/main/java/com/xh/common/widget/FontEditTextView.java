/*
 * An EditText that takes its typeface from a fontCode attribute through FontProvider, turns off
 * extra font padding and is focusable.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.xh.article.R;
import com.xuehai.provider.core.font.FontProvider;
import com.xuehai.provider.core.font.FontType;

/**
 * 带自定义字体的EditText
 */
public class FontEditTextView extends AppCompatEditText {

    public FontEditTextView(Context context) {
        this(context, null);
    }

    public FontEditTextView(Context context, AttributeSet attrs) {
        // editTextStyle is passed so that the usual EditText look still applies.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FontEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.FontEditTextView, com.xh.aartunc.R.attr.efont, 0);
            // Codes are 1-based: code 1 selects FontType.values()[0]. Without the attribute,
            // SERIF_REGULAR's code is used, and a code outside 1 to values().length throws.
            int font = a.getInt(R.styleable.FontEditTextView_fontCode, FontType.SERIF_REGULAR.getFontCode());
            setTypeface(FontProvider.getTypeface(FontType.values()[font - 1]));
            setIncludeFontPadding(false);
            setFocusable(true);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }
}
