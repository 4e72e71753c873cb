/*
 * Holds the local density and the recorded density, and converts stroke values between them by the
 * ratio local/recorded.
 */
package com.pelnotor.xh_handwriting.utils;

import android.content.res.Resources;

/**
 * 笔画密度换算：笔画串里的数值按书写时的屏幕密度记录，显示时换算到本机密度
 */
public class ConfigureHelper {
    private final float mLocalDensity = Resources.getSystem().getDisplayMetrics().density;
    private float mStrokesDensity = mLocalDensity;

    public void setStrokesDensity(float strokesDensity) {
        // A zero or negative density, as from an unparsable header, falls back to local, which
        // makes conversion a no-op.
        mStrokesDensity = strokesDensity > 0 ? strokesDensity : mLocalDensity;
    }

    public float getLocalDensity() {
        return mLocalDensity;
    }

    public float toLocalFloat(float value) {
        return value * mLocalDensity / mStrokesDensity;
    }

    public int toLocal(float value) {
        // Truncates toward zero, so 10.5 local pixels become 10.
        return (int) toLocalFloat(value);
    }
}
