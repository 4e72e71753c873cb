/*
 * Callback with one method, onGranted, for a successful permission request.
 */
package com.xh.dict.common

/**
 * 权限申请成功的回调
 */
interface IPermissionCallBack {
    fun onGranted()
}
