// Stand-in for the maker's platform provider (com.xuehai.provider): a small working replacement with only the members this app calls.
package com.xuehai.provider.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the platform's broadcasts and passes them to the app's callback. */
public class CPVDReceiver extends BroadcastReceiver {
    public static final String ACTION_SESSION_RESET = "com.xuehai.provider.action.SESSION_RESET";
    public static final String ACTION_RESOURCE_UPDATE = "com.xuehai.provider.action.RESOURCE_UPDATE";
    public static final String ACTION_LAUNCHER_LOGOUT = "com.xuehai.provider.action.LAUNCHER_LOGOUT";
    public static final String EXTRA_RES_TYPE = "resType";

    public interface BroadcastCallback {
        void onSessionReset(Context context);

        void onResourceUpdate(String resType);

        void onLauncherLogout();
    }

    private final BroadcastCallback callback;

    public CPVDReceiver(BroadcastCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_SESSION_RESET.equals(action)) {
            callback.onSessionReset(context);
        } else if (ACTION_RESOURCE_UPDATE.equals(action)) {
            callback.onResourceUpdate(intent.getStringExtra(EXTRA_RES_TYPE));
        } else if (ACTION_LAUNCHER_LOGOUT.equals(action)) {
            callback.onLauncherLogout();
        }
    }
}
