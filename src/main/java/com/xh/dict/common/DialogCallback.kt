/*
 * Callback pair for a dialog's confirm and cancel buttons.
 */
package com.xh.dict.common

/**
 * 权限弹框的按钮回调
 */
interface DialogCallback {
    fun onConfirm()

    fun onCancel()
}
