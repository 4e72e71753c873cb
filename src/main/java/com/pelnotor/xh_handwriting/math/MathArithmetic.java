/*
 * Rotates a 2D vector with the standard rotation matrix, optionally rescaling the result to a
 * given length.
 */
package com.pelnotor.xh_handwriting.math;

/**
 * 向量运算
 */
public class MathArithmetic {

    /**
     * 把向量 (px, py) 旋转 ang 弧度；isChLen 为 true 时把长度改为 newLen
     */
    public static double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {
        // Rotating (1, 0) by PI/2 gives about (0, 1). A zero-length result is returned as is
        // rather than divided by zero.
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            if (d != 0) {
                vx = vx / d * newLen;
                vy = vy / d * newLen;
            }
        }
        return new double[]{vx, vy};
    }
}
