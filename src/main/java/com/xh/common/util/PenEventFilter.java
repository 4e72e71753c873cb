/*
 * Reports whether a touch event's masked action is one of three custom stylus action codes, so
 * callers can separate stylus input from ordinary touch.
 */
package com.xh.common.util;

import android.view.MotionEvent;

public class PenEventFilter {

    //********************* 过滤手写笔事件
    private static final int STYLUS_DOWN = 0xd3;
    private static final int STYLUS_UP = 0xd4;
    private static final int STYLUS_MOVE = 0xd5;
    //*************************************************


    public static boolean filterEvent(MotionEvent event){
        int action = event.getActionMasked();
        return action == STYLUS_DOWN || action == STYLUS_UP || action == STYLUS_MOVE;
    }
}
