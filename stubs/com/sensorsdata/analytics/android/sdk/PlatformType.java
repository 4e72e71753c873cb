// Stand-in for the Sensors Data analytics SDK: a plain replacement with only the members this app calls.
package com.sensorsdata.analytics.android.sdk;

/** 上报平台类型 */
public enum PlatformType {
    ZTY_PAD
}
