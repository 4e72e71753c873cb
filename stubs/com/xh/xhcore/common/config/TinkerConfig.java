// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.config;

/** Hot-patch settings (no patching is done here). */
public class TinkerConfig {
    private boolean tinkerEnable;
    private boolean patchRestartOnScreenOff;
    private boolean patchRollbackOnScreenOff;

    public TinkerConfig setTinkerEnable(boolean enable) {
        tinkerEnable = enable;
        return this;
    }

    public TinkerConfig setPatchRestartOnScreenOff(boolean value) {
        patchRestartOnScreenOff = value;
        return this;
    }

    public TinkerConfig setPatchRollbackOnScreenOff(boolean value) {
        patchRollbackOnScreenOff = value;
        return this;
    }
}
