// Stand-in for the maker's platform service library (com.xuehai.service): a small working replacement with only the members this app calls.
package com.xuehai.service.control;

import android.app.Activity;
import android.app.Application;

/**
 * The platform's real-time usage control. Stand-in: there is no control service here, so no rule
 * ever ends the app's use and the callback is kept but never called.
 */
public class ControlRealTimeManager {
    private static final ControlRealTimeManager INSTANCE = new ControlRealTimeManager();
    private ControlRealTimeCallBack callBack;
    private Application application;

    /** Activities that the control check skips. */
    public interface SkipCheckControl {
    }

    public interface ControlRealTimeCallBack {
        void onExit(Activity activity, TimeControl timeControl);
    }

    public static ControlRealTimeManager get() {
        return INSTANCE;
    }

    public ControlRealTimeManager setControlCallBack(ControlRealTimeCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }
}
