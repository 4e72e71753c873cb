/*
 * Shows a permission dialog that cannot be cancelled, with a custom layout, and routes its two
 * buttons to a DialogCallback. Each click dismisses the dialog, then runs the callback, then
 * reports the click to the analytics SDK.
 */
package com.xh.dict.common

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.aartunc.R

/**
 * 权限弹框
 */
fun showPermission(context: Context, titleText: String?, contentText: String?, negativeText: String?,
                   positiveText: String?, callback: DialogCallback) {
    val builder = AlertDialog.Builder(context, R.style.TransparentDialog)
    // Blocks back-button and outside-touch dismissal, so only the two buttons can close the
    // dialog.
    builder.setCancelable(false)
    val dialog = builder.show()
    // Replaces the AlertDialog's layout after show(). The four ids below must exist in
    // dialog_permission, or findViewById yields null and setting text throws.
    dialog.setContentView(R.layout.dialog_permission)
    val tvTitle = dialog.findViewById<TextView>(R.id.title)
    val tvContent = dialog.findViewById<TextView>(R.id.content)
    val tvCancel = dialog.findViewById<TextView>(R.id.cancel)
    val tvConfirm = dialog.findViewById<TextView>(R.id.submit)
    tvTitle.text = titleText
    tvContent.text = contentText
    tvCancel.text = negativeText
    tvConfirm.text = positiveText
    tvCancel.setOnClickListener {
        // Dismissing first lets a callback open another dialog, as the storage retry does, without
        // the old one staying on screen.
        dialog.dismiss()
        callback.onCancel()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    tvConfirm.setOnClickListener {
        dialog.dismiss()
        callback.onConfirm()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

}
