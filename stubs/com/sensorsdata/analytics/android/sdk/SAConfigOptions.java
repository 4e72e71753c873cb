// Stand-in for the Sensors Data analytics SDK: a plain replacement with only the members this app calls.
package com.sensorsdata.analytics.android.sdk;

/** 初始化配置：平台、上报地址、自动采集类型、匿名 ID */
public class SAConfigOptions {
    final PlatformType platformType;
    final String serverUrl;
    int autoTrackEventType;
    boolean javaScriptBridge;
    String anonymousId;

    public SAConfigOptions(PlatformType platformType, String serverUrl) {
        this.platformType = platformType;
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int eventType) {
        this.autoTrackEventType = eventType;
        return this;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        this.javaScriptBridge = enable;
        return this;
    }

    public SAConfigOptions setAnonymousId(String anonymousId) {
        this.anonymousId = anonymousId;
        return this;
    }
}
