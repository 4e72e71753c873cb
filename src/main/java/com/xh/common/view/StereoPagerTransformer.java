/*
 * Turns ViewPager pages around their vertical axis like the faces of a cube. Pages moving out to
 * the left pivot on their right edge, pages on the right pivot on their left edge, and pages
 * farther off are held at 90 degrees.
 */
package com.xh.common.view;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 3D 轮播图动画
 */
public class StereoPagerTransformer implements ViewPager.PageTransformer {

    private static final float MAX_ROTATE_Y = 90f;//旋转角度
    private final float pageWidth;

    private final TimeInterpolator sInterpolator = new TimeInterpolator() {
        @Override
        public float getInterpolation(float input) {
            float result;
            // Below 0.7 the angle grows linearly with slope 0.343, then as input^4; both give
            // 0.2401 at 0.7, so there is no jump. Example: 0.5 gives 0.1715 × 90 ≈ 15.4 degrees,
            // and 1.0 gives 90.
            if (input < 0.7) {
                float offset = (float) Math.pow(0.7, 3);
                result = input * offset;
            } else {
                result = (float) Math.pow(input, 4);
            }
            return result * MAX_ROTATE_Y;
        }
    };

    //页面宽度，左侧页面以此为旋转轴心
    public StereoPagerTransformer(float pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setPivotY(page.getHeight() / 2);
        if (position < -1) {
            page.setPivotX(0);
            page.setRotationY(MAX_ROTATE_Y);
        } else if (position <= 0) {
            page.setPivotX(pageWidth);
            page.setRotationY(-sInterpolator.getInterpolation(-position));
        } else if (position <= 1f) {
            page.setPivotX(0);
            page.setRotationY(sInterpolator.getInterpolation(position));
        } else {
            page.setPivotX(0);
            page.setRotationY(MAX_ROTATE_Y);
        }
    }
}
