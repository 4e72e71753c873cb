// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.config;

/** How screen density is adapted. */
public enum DensityAdaptationMode {
    ADAPTATION_MODE_WIDTH
}
