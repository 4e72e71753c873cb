/*
 * A row of five star images where tapping star n selects n stars and reports n to the listener.
 * The count lives in mCountSelected, clamped to 0..5, and updateStars redraws every star from it;
 * setCountSelected redraws without notifying, while a tap does both.
 */
package com.xh.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 星级评分条：countNum 颗星，点击第 n 颗选中 n 颗
 */
public class XLHRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    private static final int COUNT_NUM = 5;
    private int mCountSelected;
    private OnRatingChangeListener mListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < COUNT_NUM; i++) {
            // Each star captures its own 1-based count for the click handler, e.g. the third star
            // gives 3.
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(v -> {
                setCountSelected(count);
                if (mListener != null) {
                    mListener.onChange(count);
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        updateStars();
    }

    public int getCountNum() {
        return COUNT_NUM;
    }

    public void setCountSelected(int countSelected) {
        // e.g. 7 becomes 5 and -2 becomes 0.
        mCountSelected = Math.max(0, Math.min(countSelected, COUNT_NUM));
        updateStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    private void updateStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < mCountSelected
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
