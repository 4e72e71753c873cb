package com.pelnotor.xh_handwriting.utils;

/**
 * 弧形角度：屏幕坐标系，x 轴正向为 0 度，顺时针为正，取值 [0, 360)
 */
public class ArcUtils {

    public static float getArcDegree(int x, int y) {
        float degree = (float) Math.toDegrees(Math.atan2(y, x));
        return degree < 0 ? degree + 360 : degree;
    }

    /**
     * 从 (centerX, centerY) 指向 (x, y) 的角度
     */
    public static float getArcDegree(int centerX, int centerY, int x, int y) {
        return getArcDegree(x - centerX, y - centerY);
    }
}
