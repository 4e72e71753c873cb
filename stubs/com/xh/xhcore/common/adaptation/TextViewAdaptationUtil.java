// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.adaptation;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * Lays out note text the same way on every screen. A note made in the new version is laid out on a
 * reference width of 1280 dp: sizes given in dp/sp are scaled by the ratio of the screen width to
 * that width, and any width left over is split evenly into left and right "redundant" space.
 */
public class TextViewAdaptationUtil {
    private static final float REFERENCE_WIDTH_DP = 1280f;
    private static final float REFERENCE_HEIGHT_DP = 800f;
    private static final float TEXT_SIZE_SP = 24f, PADDING_H_DP = 34f, PADDING_TOP_DP = 10f,
            PADDING_BOTTOM_DP = 60f, LINE_ADD_DP = 24f;
    private static boolean sIsNewVersion;

    public static boolean isNoteCreatedNewVersion() {
        return sIsNewVersion;
    }

    public static void setIsNewVersion(boolean isNewVersion) {
        sIsNewVersion = isNewVersion;
    }

    private static DisplayMetrics metrics() {
        return XhBaseApplication.mContext.getResources().getDisplayMetrics();
    }

    /** px per reference dp: the screen is fitted inside the reference width and height. */
    public static float getAdaptationRadio() {
        DisplayMetrics m = metrics();
        return Math.min(m.widthPixels / REFERENCE_WIDTH_DP, m.heightPixels / REFERENCE_HEIGHT_DP);
    }

    private static int redundantSpace() {
        float used = REFERENCE_WIDTH_DP * getAdaptationRadio();
        return Math.max(0, (int) ((metrics().widthPixels - used) / 2));
    }

    public static int getRedundantSpaceLeft() {
        return redundantSpace();
    }

    public static int getRedundantSpaceRight() {
        return redundantSpace();
    }

    /** dp or sp to px with the adaptation ratio, unrounded. */
    public static float dpSpToPxForcePrecision(float value) {
        return value * getAdaptationRadio();
    }

    public static float getTextSizeInPixel(float sp) {
        return dpSpToPxForcePrecision(sp);
    }

    public static float getPadding(int dp) {
        return dpSpToPxForcePrecision(dp);
    }

    public static Typeface getFullTypeface() {
        return Typeface.DEFAULT;
    }

    /** Applies the adapted note metrics to a text view. */
    public static void doTextViewAdaptation(TextView textView) {
        textView.setTypeface(getFullTypeface());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizeInPixel(TEXT_SIZE_SP));
        textView.setLineSpacing(dpSpToPxForcePrecision(LINE_ADD_DP), 1.0f);
        int h = (int) getPadding((int) PADDING_H_DP);
        textView.setPadding(h, (int) getPadding((int) PADDING_TOP_DP), h, (int) getPadding((int) PADDING_BOTTOM_DP));
    }
}
