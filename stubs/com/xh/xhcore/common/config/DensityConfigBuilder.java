// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.config;

/** Density adaptation settings. */
public class DensityConfigBuilder {
    private boolean isForbidFontSizeChangeBySystem;
    private DensityAdaptationMode densityAdaptationMode = DensityAdaptationMode.ADAPTATION_MODE_WIDTH;

    public DensityConfigBuilder setIsForbidFontSizeChangeBySystem(boolean forbid) {
        isForbidFontSizeChangeBySystem = forbid;
        return this;
    }

    public DensityConfigBuilder setDensityAdaptationMode(DensityAdaptationMode mode) {
        densityAdaptationMode = mode;
        return this;
    }
}
