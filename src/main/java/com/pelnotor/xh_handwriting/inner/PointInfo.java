/*
 * Mutable record for one sampled touch point, with public fields.
 */
package com.pelnotor.xh_handwriting.inner;

/**
 * 笔画点：坐标与压感
 */
public class PointInfo {
    public float x;
    public float y;
    public float pressure;
}
