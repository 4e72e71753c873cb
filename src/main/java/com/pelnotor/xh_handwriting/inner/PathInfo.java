/*
 * Plain mutable record of one stroke. Its public fields are filled directly by HandWritingView's
 * touch and parse code.
 */
package com.pelnotor.xh_handwriting.inner;

import java.util.List;

/**
 * 一条笔迹：类型、颜色、点、外框与笔画密度阈值；path 为其在笔画串中的原文
 */
public class PathInfo {
    public int drawType;
    public int color;
    public List<PointInfo> pointsList;
    public String path;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float paintSizeThreshold;
}
