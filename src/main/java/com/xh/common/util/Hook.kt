/*
 * On Android P (API 28) and later, reaches the current ActivityThread through reflection and sets
 * its mHiddenApiWarningShown field to true. Below P it returns at once. Any reflection failure is
 * caught and printed, and nothing is thrown to the caller.
 */
package com.xh.common.util

import android.os.Build

object Hook {
    /**
     * 取消反射警告、拒绝调用
     */
    @JvmStatic
    fun disableHiddenApiWarning() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return
            }
            val aClass = Class.forName("android.app.ActivityThread")
            val currentActivityThread = aClass.getDeclaredMethod("currentActivityThread")
            currentActivityThread.isAccessible = true//取消安全检查
            val activityThread = currentActivityThread.invoke(null)
            val mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
