// Stand-in for the Sensors Data analytics SDK: a plain replacement with only the members this app calls.
// Click tracking is only logged.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsDataAutoTrack";

    public static void trackViewOnClick(View view) {
        Log.d(TAG, "click " + (view == null ? null : view.getClass().getSimpleName()));
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        Log.d(TAG, "radio " + checkedId);
    }
}
