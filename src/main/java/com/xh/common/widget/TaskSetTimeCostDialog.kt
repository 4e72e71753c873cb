/*
 * Lets the user pick a duration on three wheels for hours, minutes and seconds and reports it as a
 * total count of seconds. An initial duration can be given through setInitSeconds before or after
 * the view exists; it is stored and applied to the wheels by updateSelect once the view is built.
 */
package com.xh.common.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.article.R
import com.xh.common.view.SuperTextView
import com.xh.common.view.wheelpicker.SimpleWheelPicker
import com.xh.tingsd.commoncore.base.BaseDialog
import com.xh.tingsd.commoncore.base.BaseDialog.Configuration
import java.text.DecimalFormat

class TaskSetTimeCostDialog : BaseDialog() {

    private var initSeconds = 0

    /**
     * Pads to two digits, so 5 is shown as 05.
     */
    private val format = DecimalFormat("00")

    var onConfirmClicked: ((Int) -> Unit)? = null

    override fun init() {}

    override fun initConfiguration(configuration: Configuration) {
        super.initConfiguration(configuration)
        configuration.apply {
            setWidthDp(480)
        }
    }

    override fun initView(view: View) {
        view.findViewById<SuperTextView>(R.id.tv_title).text = "设置时长"
        view.findViewById<SuperTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<SuperTextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            val hour = view.findViewById<SimpleWheelPicker>(R.id.wheel_picker_hour).current<Int>()
            val minute = view.findViewById<SimpleWheelPicker>(R.id.wheel_picker_minute).current<Int>()
            val second = view.findViewById<SimpleWheelPicker>(R.id.wheel_picker_second).current<Int>()
            // For example, 1 hour, 2 minutes and 3 seconds gives 3600 + 120 + 3 = 3723.
            onConfirmClicked?.invoke(hour * 60 * 60 + minute * 60 + second)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val hourData = mutableListOf<Int>()
        val minuteAndSecondData = mutableListOf<Int>()
        // Hours run from 0 to 99; minutes and seconds share one 0 to 59 list.
        for (i in 0..99) {
            hourData.add(i)
        }
        for (i in 0..59) {
            minuteAndSecondData.add(i)
        }
        view.findViewById<SimpleWheelPicker>(R.id.wheel_picker_hour).bindData(hourData, {
            "${format.format(it)} 时"
        })
        view.findViewById<SimpleWheelPicker>(R.id.wheel_picker_minute).bindData(minuteAndSecondData, {
            "${format.format(it)} 分"
        })
        view.findViewById<SimpleWheelPicker>(R.id.wheel_picker_second).bindData(minuteAndSecondData, {
            "${format.format(it)} 秒"
        })
        // Runs after the wheels are bound so the stored seconds can be selected in them.
        updateSelect()
    }

    fun setInitSeconds(seconds: Int) {
        initSeconds = seconds
        updateSelect()
    }

    private fun updateSelect() {
        // Before the view exists this returns, leaving initView to apply the stored value.
        val root = view ?: return
        val init = initSeconds
        // Splits the total: for example, 3725 gives 1 hour, 62 % 60 = 2 minutes and 5 seconds;
        // totals from 360000 up give an hour past the 99 that the hour wheel holds.
        val hour = init / 60 / 60
        val min = init / 60 % 60
        val second = init % 60
        root.findViewById<SimpleWheelPicker>(R.id.wheel_picker_hour).setSelected(hour)
        root.findViewById<SimpleWheelPicker>(R.id.wheel_picker_minute).setSelected(min)
        root.findViewById<SimpleWheelPicker>(R.id.wheel_picker_second).setSelected(second)
    }

    override fun getLayoutResId(): Int = com.xh.aartunc.R.layout.dialog_task_set_time_cost
}
