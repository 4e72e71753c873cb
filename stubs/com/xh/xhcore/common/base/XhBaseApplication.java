// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.base;

import android.app.Application;
import android.content.Context;

import com.xh.logutils.UncaughtExceptionCallback;
import com.xh.xhcore.common.config.BaseXHAppConfig;

/**
 * Base application: keeps the static context and hands uncaught exceptions to the app's callback.
 */
public abstract class XhBaseApplication extends Application {
    public static Context mContext;
    private static XhBaseApplication sInstance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
        mContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mContext = this;
        initRootUrlMap();
        final UncaughtExceptionCallback callback = getUncaughtExceptionCallBack();
        if (callback != null) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                callback.uncaughtException(thread, e);
                if (previous != null) previous.uncaughtException(thread, e);
            });
        }
    }

    public static XhBaseApplication getXhBaseApplication() {
        return sInstance;
    }

    /** The app's xhcore configuration. */
    protected abstract BaseXHAppConfig getAppConfig();

    /** Same as getAppConfig, for xhcore's own classes in other packages. */
    public BaseXHAppConfig getXHAppConfig() {
        return getAppConfig();
    }

    public void initRootUrlMap() {
    }

    public UncaughtExceptionCallback getUncaughtExceptionCallBack() {
        return null;
    }

    public String getC() {
        return "";
    }

    public String getM() {
        return "";
    }

    public String getS() {
        return "";
    }
}
