/*
 * Keeps two independent switches: whether the app has a started activity (isOnTop) and whether
 * time counting is enabled (sCountDown). init must be called once with the Application. Its
 * lifecycle callbacks update both switches: start and stop calls move a counter, and resume calls
 * choose the counting state from the activity's type. Other code can also flip counting through
 * enableCountTime. Every change is logged and sent as an analytics event, but only after
 * ReadTimeService has started.
 */
package com.xh.common.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.appgole.analytics.EventService
import com.xh.article.article.ui.ICountTimeObservable
import com.xh.article.article.ui.IWriteView
import com.xh.article.article.ui.IWritingView
import com.xh.article.service.ReadTimeService
import com.xh.xhcore.common.base.BaseActivityLifecycleCallbacks
import com.xh.xhcore.common.http.strategy.LogUtils
import java.util.concurrent.atomic.AtomicBoolean

object CountTimeHelper {
    /**
     * Counting is on until the first resume or enableCountTime call says otherwise.
     */
    private val sCountDown = AtomicBoolean(true)

    private const val TAG = "CountTimeHelper"

    private val isOnTop = AtomicBoolean(false)
    /**
     * Number of started and not yet stopped activities. It is a plain var, so it relies on the
     * lifecycle callbacks all arriving on one thread.
     */
    private var count = 0

    /**
     * 是否在前台
     */
    @JvmStatic
    fun isOnTop(): Boolean {
        return isOnTop.get()
    }

    /**
     * 是否计时
     */
    @JvmStatic
    fun isCounting(): Boolean {
        return sCountDown.get()
    }

    enum class ActionSource(val value: String) {
        ACTIVITY_LIFECYCLE("生命周期"),
        OBSERVABLE("事件发送"),
        SPECIFIC_ACTIVITY("特殊页面"),
    }

    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : BaseActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                ICountTimeObservable.register(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                super.onActivityStarted(activity)
                // Going from zero started activities to one means the app came to the foreground.
                if (count == 0) {
                    whenOnTop()
                }
                count++
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                // Activities that implement ICountTimeObservable leave the counting switch
                // unchanged on resume.
                if (activity is ICountTimeObservable) {
                    return
                }
                // An IWriteView always pauses counting, an IWritingView decides through
                // shouldRememberTime, and any other resumed activity turns counting on.
                val enabled = if (activity is IWriteView) {
                    false
                } else if (activity is IWritingView) {
                    activity.shouldRememberTime()
                } else {
                    true
                }
                enableCountTime(ActionSource.ACTIVITY_LIFECYCLE, enabled, activity.javaClass.simpleName)
            }

            override fun onActivityStopped(activity: Activity) {
                super.onActivityStopped(activity)
                // When the last started activity stops, the count falls back to 0 and the app is
                // marked as in the background.
                count--
                if (count == 0) {
                    whenOnBackground()
                }
            }
        })
    }

    private fun whenOnTop() {
        setOnTop(true)
    }

    private fun whenOnBackground() {
        setOnTop(false)
    }

    private fun setOnTop(isOnTop: Boolean) {
        CountTimeHelper.isOnTop.set(isOnTop)
        log("计时开关 isOnTop = $isOnTop ")
    }

    /**
     * 暂停/开始计时
     */
    @JvmStatic
    fun enableCountTime(source: ActionSource, enabled: Boolean, extra: String = "") {
        // Only the counting switch is set here; isOnTop is not consulted or changed.
        sCountDown.set(enabled)
        val builder = StringBuilder()
        builder.append("计时开关 enabled = $enabled " + "source = ${source.value} ")

        if (extra.isNotBlank()) {
            builder.append("extra = $extra")
        }
        log(builder.toString())
    }

    private fun log(msg: String) {
        // Until ReadTimeService.started is true, switch changes still take effect but are neither
        // logged nor reported.
        if (!ReadTimeService.started) {
            return
        }
        LogUtils.d(TAG, msg)
        EventService.customEvent(5, msg)
    }
}
