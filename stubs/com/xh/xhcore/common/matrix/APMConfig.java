// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.matrix;

/** Performance monitoring settings (no monitoring is done here). */
public class APMConfig {
    private boolean enable = true;

    public APMConfig setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }
}
