/*
 * Click listener that asks a TimeIntervalHelper, built from the constructor's interval (500 ms by
 * default), whether a click may go ahead. Allowed clicks reach onViewClick and the rest reach
 * onShakeClick, which does nothing unless overridden.
 */
package com.xh.tingsd.commoncore.call

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.tingsd.commoncore.help.TimeIntervalHelper
import java.util.concurrent.TimeUnit

/**
 * 防抖点击
 */
abstract class OnShakeClickListener(initTime: Long = 500L, unit: TimeUnit = TimeUnit.MILLISECONDS) : View.OnClickListener {

    /**
     * Created lazily on the first click and then reused, so every view sharing this listener
     * instance shares one interval.
     */
    private val helper: TimeIntervalHelper by lazy { TimeIntervalHelper(initTime, unit) }

    override fun onClick(v: View?) {
        // A null view reaches neither callback but is still passed to the analytics tracker below.
        if (v != null) {
            if (helper.canDo()) {
                onViewClick(v)
            } else {
                onShakeClick(v)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 防抖结果回调
     */
    abstract fun onViewClick(v: View)

    /**
     * 频繁点击回调
     */
    open fun onShakeClick(v: View) {}

}
