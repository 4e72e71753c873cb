/*
 * Singleton that tracks the last resumed Activity through a weak reference and checks whether a
 * fixed package has a launch intent.
 */
package com.xh.tingsd.commoncore.manger;

import android.app.Activity;
import android.content.Context;

import com.xh.tingsd.commoncore.CommonCoreManager;

import java.lang.ref.WeakReference;

/**
 * 响应应用(com.xh.arespunc)的安装检查, 记录当前使用它的页面
 */
public class ResponseAppManager {
    private static final String RESPONSE_PACKAGE = "com.xh.arespunc";
    private static final ResponseAppManager INSTANCE = new ResponseAppManager();

    private WeakReference<Activity> current;

    public static ResponseAppManager get() {
        return INSTANCE;
    }

    public void onResume(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public void onDestroy(Activity activity) {
        // Cleared only if the destroyed Activity is still the tracked one, so a newer resumed page
        // is kept.
        if (current != null && current.get() == activity) {
            current = null;
        }
    }

    /**
     * 响应应用是否已安装
     */
    public boolean checkInstall() {
        Activity activity = current == null ? null : current.get();
        // Falls back to the app context when no live Activity is tracked; a missing launch intent
        // counts as not installed.
        Context context = activity != null ? activity : CommonCoreManager.get().getContext();
        return context != null && context.getPackageManager().getLaunchIntentForPackage(RESPONSE_PACKAGE) != null;
    }
}
