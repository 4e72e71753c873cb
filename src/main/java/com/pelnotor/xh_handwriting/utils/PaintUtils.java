/*
 * Creates and restyles the stroke Paint. The view builds one anti-aliased, dithered paint with
 * round joins and caps once, then resets it per stroke.
 */
package com.pelnotor.xh_handwriting.utils;

import android.graphics.Paint;
import android.graphics.PathEffect;

/**
 * 笔迹画笔
 */
public class PaintUtils {

    public static Paint getNewPathPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    public static void setPathPaint(Paint paint, PathEffect pathEffect, Paint.Style style, int color) {
        // Passing null removes any effect set earlier on the shared paint.
        paint.setPathEffect(pathEffect);
        paint.setStyle(style);
        paint.setColor(color);
    }

    public static void setPathPaint(Paint paint, PathEffect pathEffect, Paint.Style style, int color, float strokeWidth) {
        setPathPaint(paint, pathEffect, style, color);
        // Width is set after the base attributes. Callers that skip this overload keep whatever
        // width the paint already had.
        paint.setStrokeWidth(strokeWidth);
    }
}
