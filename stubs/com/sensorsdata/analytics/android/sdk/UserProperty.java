// Stand-in for the Sensors Data analytics SDK: a plain replacement with only the members this app calls.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/** 登录时上报的用户属性 */
public class UserProperty {
    private final String schoolId;

    public UserProperty(String schoolId) {
        this.schoolId = schoolId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("schoolId", schoolId);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
