/*
 * Keeps ReadTimeService running. startService and stopService start or stop it and record in the
 * shared isOpen flag whether it should run. checkedAndStart restarts it only when that flag is
 * set, a TimeIntervalHelper built with five seconds allows a check, and a lookup by class name
 * finds it not running.
 */
package com.xh.common.help

import android.content.Context
import com.xh.article.service.ReadTimeService
import com.xh.common.base.XHApplication
import com.xh.common.util.AppUtils
import com.xh.tingsd.commoncore.help.LogHelper
import com.xh.tingsd.commoncore.help.TimeIntervalHelper
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object TimeServiceHelper {
    private const val TAG = "TimeServiceHelper"

    fun getContext(): Context = XHApplication.getXHApplication()

    private var isOpen = false

    //限制检测频率
    private val intervalHelper = TimeIntervalHelper(5, TimeUnit.SECONDS)

    @JvmStatic
    fun startService() {
        logI("调用 startService")
        // The flag is set before the attempt and runCatching swallows failures, so a failed start
        // is retried by later checks.
        isOpen = true
        runCatching {
            AppUtils.startService(ReadTimeService::class.java)
        }
    }

    @JvmStatic
    fun stopService() {
        logI("调用 stopService")
        isOpen = false
        runCatching {
            AppUtils.stopService(ReadTimeService::class.java)
        }
    }

    /** 手动设置服务开启标记 */
    @JvmStatic
    fun setOpen(open: Boolean) {
        this.isOpen = open
    }

    /** 检测服务是否正常运行，未运行则重新启动 */
    @JvmStatic
    fun checkedAndStart() {
        logI("开始检测服务是否正常运行")
        // Without this, a deliberately stopped service would be relaunched.
        if (!isOpen) {
            logI("由于没有手动调用启动服务 这里不进行检测")
            return
        }
        if (intervalHelper.canDo()) {
            if (com.xh.tingsd.commoncore.util.AppUtils.isRunService(getContext(), "com.xh.article.service.ReadTimeService")) {
                logI("服务正常运行")
            } else {
                logI("服务关闭，重新启动")
                startService()
            }
        } else {
            logI("距离上次检测具体太短")
        }
    }

    fun logI(msg: String?, vararg args: Any?) {
        LogHelper.i(TAG, msg, args)
    }
}
