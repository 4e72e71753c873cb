/*
 * A multi-line EditText that starts text at the top-left and draws a light horizontal rule under
 * each text line. onDraw paints the rules first and only then calls super, so the text is drawn on
 * top of them.
 */
package com.xh.common.view.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 写作编辑框：多行、从顶部开始，每一行下方画一条横线
 */
public class WriteEditor extends AppCompatEditText {
    private final Paint mLinePaint = new Paint();

    public WriteEditor(Context context) {
        this(context, null);
    }

    public WriteEditor(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the standard EditText look when the shorter constructors are
        // used.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public WriteEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.TOP | Gravity.START);
        setSingleLine(false);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mLinePaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lineHeight = getLineHeight();
        // A zero line height would stop the loop below from advancing, so the rules are skipped.
        if (lineHeight > 0) {
            int left = getPaddingLeft();
            int right = getWidth() - getPaddingRight();
            // Covers all text lines even when they are taller than the view, e.g. 10 lines × 40 px
            // plus 16 + 16 padding gives 432 px against a 300 px view.
            int height = Math.max(getHeight(), getLineCount() * lineHeight + getPaddingTop() + getPaddingBottom());
            int baseline = getPaddingTop() + lineHeight;
            // The first rule sits one line height below the top padding; adding getScrollY to the
            // bound keeps rules going as content scrolls.
            for (int y = baseline; y < height - getPaddingBottom() + getScrollY(); y += lineHeight) {
                canvas.drawLine(left, y, right, y, mLinePaint);
            }
        }
        super.onDraw(canvas);
    }
}
