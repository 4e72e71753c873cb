// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.config;

import com.xh.xhcore.common.matrix.APMConfig;

import java.util.Map;

/**
 * The app's settings for xhcore. getMicroServerDefaultMap maps a service code to its base URL.
 */
public abstract class BaseXHAppConfig {

    public abstract String getAppId();

    public abstract Map<String, String> getMicroServerDefaultMap();

    public boolean getAutoBindUnbindButterKnife() {
        return true;
    }

    public String getBuildTimeMillisFormatted() {
        return "";
    }

    public DensityConfigBuilder getDensityConfigBuilder() {
        return new DensityConfigBuilder();
    }

    public boolean saveMicroServerByMMKV() {
        return false;
    }

    public boolean isAppBuildTypeDebug() {
        return false;
    }

    public WholeLinkEnvironment getWholeLinkEnvironment() {
        return WholeLinkEnvironment.RELEASE;
    }

    public APMConfig getAPMConfig() {
        return new APMConfig();
    }

    public TinkerConfig getTinkerConfig() {
        return new TinkerConfig();
    }

    public boolean enableExtendDNS() {
        return false;
    }
}
