// Stand-in for the Sensors Data analytics SDK: a plain replacement with only the members this app calls.
// Nothing is reported; the calls are kept and logged so that a run can see them.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class SensorsDataAPI {
    private static final String TAG = "SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SAConfigOptions configOptions;
    private boolean fragmentAppViewScreen;
    private String loginId;
    private JSONObject loginProperties;

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.configOptions = options;
        Log.i(TAG, "start " + options.platformType + " " + options.serverUrl);
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return INSTANCE;
    }

    public void trackFragmentAppViewScreen() {
        fragmentAppViewScreen = true;
    }

    public void login(String loginId, JSONObject properties) {
        this.loginId = loginId;
        this.loginProperties = properties;
        Log.i(TAG, "login " + loginId + " " + properties);
    }
}
