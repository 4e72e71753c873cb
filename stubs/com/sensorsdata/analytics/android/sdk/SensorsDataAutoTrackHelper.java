// Stand-in for the Sensors Data analytics SDK: a plain replacement with only the members this app calls.
// Click tracking is only logged.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsDataAutoTrack";

    public static void trackViewOnClick(View view) {
        Log.d(TAG, "click " + (view == null ? null : view.getClass().getSimpleName()));
    }

    /** 网页加载的埋点钩子：页面已由调用方加载，这里只记录 */
    public static void loadUrl2(WebView webView, String url) {
        Log.d(TAG, "loadUrl " + url);
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        Log.d(TAG, "radio " + checkedId);
    }
}
