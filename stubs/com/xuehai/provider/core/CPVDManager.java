// Stand-in for the maker's platform provider (com.xuehai.provider): a small working replacement with only the members this app calls.
package com.xuehai.provider.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** Registers the app for the platform's broadcasts (CPVDReceiver's actions). */
public class CPVDManager {
    private static CPVDReceiver sReceiver;

    public static void registerCPVD(Context context, String appId, CPVDReceiver.BroadcastCallback callback) {
        unRegisterCPVD(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(CPVDReceiver.ACTION_SESSION_RESET);
        filter.addAction(CPVDReceiver.ACTION_RESOURCE_UPDATE);
        filter.addAction(CPVDReceiver.ACTION_LAUNCHER_LOGOUT);
        sReceiver = new CPVDReceiver(callback);
        // The platform is another app, so the receiver is exported.
        if (Build.VERSION.SDK_INT >= 33) {
            context.getApplicationContext().registerReceiver(sReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(sReceiver, filter);
        }
    }

    public static void unRegisterCPVD(Context context) {
        if (sReceiver != null) {
            context.getApplicationContext().unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }
}
