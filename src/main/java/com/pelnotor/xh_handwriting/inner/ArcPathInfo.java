/*
 * Extends a stroke record with integer start, end and arc endpoint coordinates, float start and
 * sweep angles, and a RectF. The class holds data only.
 */
package com.pelnotor.xh_handwriting.inner;

import android.graphics.RectF;

/**
 * 弧形笔迹：圆心、起止点与角度
 */
public class ArcPathInfo extends PathInfo {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public int arcStartX;
    public int arcStartY;
    public int arcStopX;
    public int arcStopY;
    public float startAngle;
    public float sweepAngle;
    public RectF rectF;
}
