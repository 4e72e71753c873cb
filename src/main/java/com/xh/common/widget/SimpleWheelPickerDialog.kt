/*
 * Wraps one wheel picker in a dialog 480 dp wide that ignores outside taps; confirm closes it and
 * passes the wheel's current item to onConfirmClicked, while cancel just closes. bindData and
 * setTitle do nothing until the dialog view exists, so callers set postpone to run them at the end
 * of initView.
 */
package com.xh.common.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.article.R
import com.xh.common.view.SuperTextView
import com.xh.common.view.wheelpicker.SimpleWheelPicker
import com.xh.tingsd.commoncore.base.BaseDialog
import com.xh.tingsd.commoncore.base.BaseDialog.Configuration

class SimpleWheelPickerDialog<T> : BaseDialog() {

    lateinit var wheelPicker: SimpleWheelPicker

    var postpone: ((SimpleWheelPickerDialog<T>) -> Unit)? = null

    var onConfirmClicked: ((T) -> Unit)? = null

    override fun init() {
    }

    override fun initConfiguration(configuration: Configuration) {
        super.initConfiguration(configuration)
        configuration.apply {
            setWidthDp(480)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initView(view: View) {
        wheelPicker = view.findViewById(R.id.wheel_picker)
        view.findViewById<SuperTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<SuperTextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            // The current item is read after dismiss, and its type is taken as T from the
            // callback.
            onConfirmClicked?.invoke(view.findViewById<SimpleWheelPicker>(R.id.wheel_picker).current())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Runs last so the picker and both click listeners are already in place.
        postpone?.invoke(this)
    }

    /**
     * Calling this without a callback replaces any onConfirmClicked set earlier with null.
     */
    fun bindData(data: List<T>, transform: (T) -> String = { it.toString() }, onConfirmClicked: ((T) -> Unit)? = null) {
        val root = view ?: return
        root.findViewById<SimpleWheelPicker>(R.id.wheel_picker).bindData(data, transform)
        this@SimpleWheelPickerDialog.onConfirmClicked = onConfirmClicked
    }

    override fun getLayoutResId(): Int = com.xh.aartunc.R.layout.dialog_simple_wheel_picker

    fun setTitle(title: String) {
        val root = view ?: return
        root.findViewById<SuperTextView>(R.id.tv_title).text = title
    }
}
