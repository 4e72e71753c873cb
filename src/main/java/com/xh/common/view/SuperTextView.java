/*
 * TextView that can replace its background with one lazily created rounded-rectangle
 * GradientDrawable with 4dp corners. setSolid and setStrokeColor share that drawable, so fill and
 * stroke combine. It can also set, show and hide a left compound drawable, remembering the icon
 * while it is hidden.
 */
package com.xh.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * 可设置填充色、描边色和左侧图标的 TextView；未调用 setSolid/setStrokeColor 时保留布局里的背景
 */
public class SuperTextView extends AppCompatTextView {
    private GradientDrawable mBackground;
    private Drawable mDrawable;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 填充色
     */
    public void setSolid(int color) {
        obtainBackground().setColor(color);
        // The first call replaces any background from the layout; later calls set the same, now
        // changed, drawable again.
        setBackground(mBackground);
    }

    /**
     * 描边色（1dp）
     */
    public void setStrokeColor(int color) {
        float density = getResources().getDisplayMetrics().density;
        // The stroke width is the density truncated to whole pixels, at least 1: density 2.75
        // gives 2px, 0.75 gives 1px.
        obtainBackground().setStroke(Math.max(1, (int) density), color);
        setBackground(mBackground);
    }

    /**
     * 左侧图标
     */
    public void setDrawable(int resId) {
        mDrawable = ContextCompat.getDrawable(getContext(), resId);
        setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
    }

    /**
     * 显示或隐藏左侧图标
     */
    public void setShowState(boolean show) {
        if (mDrawable == null) {
            // Without a prior setDrawable, the left drawable from the layout is captured once
            // here, so hiding it does not lose it for a later show.
            mDrawable = getCompoundDrawables()[0];
        }
        setCompoundDrawablesWithIntrinsicBounds(show ? mDrawable : null, null, null, null);
    }

    private GradientDrawable obtainBackground() {
        if (mBackground == null) {
            mBackground = new GradientDrawable();
            mBackground.setShape(GradientDrawable.RECTANGLE);
            // 4dp radius in pixels, for example 12px at density 3.
            mBackground.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        }
        return mBackground;
    }
}
