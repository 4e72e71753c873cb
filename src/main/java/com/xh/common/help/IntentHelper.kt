/*
 * Resolves an Intent that starts another installed app from its package name, or returns null when
 * nothing in that package can be launched.
 */
package com.xh.common.help

import android.app.Application
import android.content.Intent

object IntentHelper {
    /**
     * 返回第三方应用的启动 Intent。
     *
     * @param packageName 包名。
     * @param context     上下文。
     * @return 启动 Intent。
     */
    @JvmStatic
    fun getLaunchIntent(packageName: String, context: Application): Intent? {
        val packageManager = context.packageManager
        var launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        // 没有默认启动入口时，尝试 "<包名>.launcher" 动作
        if (launchIntent == null) {
            val resolveIntent = Intent("$packageName.launcher")
            resolveIntent.setPackage(packageName)
            val resolveInfoList = packageManager.queryIntentActivities(resolveIntent, 0)
            // The fallback is kept only if some activity resolves it; otherwise launchIntent stays
            // null.
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                launchIntent = resolveIntent
            }
        }
        launchIntent?.let {
            // NEW_TASK is required when starting an activity from a non-Activity context such as
            // the Application passed in.
            launchIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        }
        return launchIntent
    }
}
