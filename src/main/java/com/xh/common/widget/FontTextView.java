/*
 * A TextView that takes its typeface from a fontCode attribute through FontProvider and turns off
 * extra font padding, using the same lookup as FontEditTextView.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.xh.article.R;
import com.xuehai.provider.core.font.FontProvider;
import com.xuehai.provider.core.font.FontType;

public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        // 0 gives no theme style attribute to super; obtainStyledAttributes below still falls back
        // on cfont.
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, com.xh.aartunc.R.attr.cfont, 0);
            // Code 1 maps to FontType.values()[0]. If the attribute is absent, SERIF_REGULAR's
            // code is used.
            int font = a.getInt(R.styleable.FontTextView_fontCode, FontType.SERIF_REGULAR.getFontCode());
            setTypeface(FontProvider.getTypeface(FontType.values()[font - 1]));
            setIncludeFontPadding(false);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }
}
