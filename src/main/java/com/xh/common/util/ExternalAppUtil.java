/*
 * Launches another installed app through its launcher intent and returns whether the start
 * succeeded. A missing package, or an exception from startActivity, is logged and gives false.
 */
package com.xh.common.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 启动平台的其他应用
 */
public class ExternalAppUtil {
    private static final String TAG = "ExternalAppUtil";
    /**
     * 助手应用：检查网络、微服务
     */
    public static final String PACKAGE_ASSIST = "com.xh.assist";

    /**
     * 打开助手应用；未安装时只记录日志，调用方随后照常退出
     */
    public static boolean startAssistApp(Context context) {
        return startApp(context, PACKAGE_ASSIST);
    }

    private static boolean startApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity, which leads to the false branch below.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Log.e(TAG, packageName + " 未安装");
            return false;
        }
        // 可能由 Application 启动，需要新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "启动 " + packageName + " 失败", e);
            return false;
        }
    }
}
