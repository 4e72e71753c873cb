/*
 * Sizes a HandWritingView to fit a stroke string, then loads the strokes into it. A null view
 * returns null.
 */
package com.pelnotor.xh_handwriting;

import android.view.ViewGroup;

/**
 * 由笔画串恢复手写视图
 */
public class HandWritingViewHelper {
    public static boolean DEBUG = false;

    /**
     * 设置视图高度并恢复笔迹：targetHeight 大于 0 时取之，否则 isCutStrokeHeight 为 true 时取笔迹高度，否则保持原高度
     */
    public static HandWritingView getHandWriteViewByStroke(HandWritingView view, String strokes, int targetHeight,
                                                           boolean isCutStrokeHeight) {
        if (view == null) {
            return null;
        }
        // With targetHeight 0, isCutStrokeHeight true and a lowest stroke edge of 450 px, the
        // height becomes 450. A result of 0 or -1 leaves the layout params untouched.
        int height = targetHeight > 0 ? targetHeight
                : isCutStrokeHeight ? view.getStrokesBottom(strokes) : -1;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && height > 0) {
            params.height = height;
            view.setLayoutParams(params);
        }
        view.restoreToImage(strokes);
        return view;
    }
}
