/*
 * Reads fields from a JSON response string: the boolean "body" and the string "msg". Malformed
 * JSON gives false or "".
 */
package com.xh.common.util;

import org.json.JSONException;
import org.json.JSONObject;

public class DataHelper {
    public static boolean parseCheckData(String data){
        boolean isSuccess = false;
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optBoolean gives false when "body" is missing or not a boolean.
            isSuccess = jsonObject.optBoolean("body");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public static String parseCheckDataMsg(String data){
        String  body = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            body = jsonObject.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }
}
