/*
 * Maps each stroke shape to the integer code written as a path's first field. toDrawType scans
 * values() in order, so an unknown code such as 15 or -1 comes back as CURVE rather than null.
 */
package com.pelnotor.xh_handwriting;

/**
 * 笔迹类型：code 写入笔画串的每条路径的第一个字段
 */
public enum DrawType {
    CURVE(0), DASH(1), LINE(2), DASHLINE(3), ARROW(4), TRIANGLE(5), TRAPEZIUM(6), RECTANGLE(7), OVAL(8),
    CIRCLE(9), CIRCLE_INCLUSIVE_CENTER(10), COORDINATE(11), NUMBER_AXIS(12), ARC(13), ARC2(14);

    private final int code;

    DrawType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 未知的 code 按曲线处理
     */
    public static DrawType toDrawType(int code) {
        for (DrawType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return CURVE;
    }
}
