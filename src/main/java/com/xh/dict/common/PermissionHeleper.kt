/*
 * Requests storage or camera runtime permissions through XXPermissions and turns denials into
 * blocking dialogs built by showPermission. On a grant, the optional IPermissionCallBack gets
 * onGranted. Denials are never reported to it; the DialogCallback buttons decide what happens
 * instead. A permanent denial branches on the stored user: userType 4 is offered the system
 * permission settings screen, and any other user, or no user, is offered to clear all app data.
 * For storage, a one-time denial asks again and any cancel exits the app, while camera dialogs
 * never exit and a one-time camera denial shows nothing.
 */
package com.xh.dict.common

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.xh.common.base.AppManager
import com.xuehai.provider.core.db.CPVDUserData

/**
 * Holds no state; each call builds a new XXPermissions request bound to the given Activity, which
 * also hosts every dialog shown from the callbacks.
 */
object PermissionHeleper {
    /**
     * 检查存储权限
     */
    @JvmStatic
    fun checkFilePermission(activity: Activity, callBack: IPermissionCallBack? = null) {

        XXPermissions.with(activity)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .permission(Permission.READ_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
                // The all flag is not checked, so callBack.onGranted runs even when only part of
                // the requested group was granted.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    //获取成功
                    callBack?.onGranted()
                }

                // never is true when the library reports a permission as permanently denied, so
                // the system prompt can no longer appear and the dialogs below send the user
                // elsewhere.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        // A null user takes the else branch, the same as any userType other than
                        // 4.
                        val user = CPVDUserData.getUser(activity)
                        if (user != null && 4 == user.userType) {
                            showPermission(activity,
                                "所需权限",
                                "如果没有存储权限，此应用无法正常工作。打开应用程序设置屏幕以修改应用程序权限",
                                "取消",
                                "确定", object : DialogCallback {
                                    override fun onConfirm() {
                                        // Opens the system settings page for both storage
                                        // permissions; no result is awaited, so callBack is not
                                        // called when the user comes back.
                                        XXPermissions.startPermissionActivity(activity,
                                            Permission.WRITE_EXTERNAL_STORAGE,
                                            Permission.READ_EXTERNAL_STORAGE)
                                    }

                                    override fun onCancel() {
                                        // Cancelling exits the whole app through AppManager rather
                                        // than only closing the dialog, matching the text that the
                                        // app cannot work without storage.
                                        AppManager(activity.application).appExit()
                                    }
                                })
                        } else {
                            showPermission(activity,
                                "所需权限",
                                "存储功能无使用权限，需清除应用数据。",
                                "暂时退出应用",
                                "清除应用数据", object : DialogCallback {
                                    override fun onConfirm() {
                                        val activityManager =
                                            activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                                        // clearApplicationUserData exists only from KITKAT on, so
                                        // on older devices confirming does nothing beyond
                                        // dismissing the dialog.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                            try {
                                                activityManager.clearApplicationUserData() // 清除应用所有数据
                                            } catch (e: Exception) {
                                                // Failures are only logged; the dialog is already
                                                // dismissed, so the user gets no further prompt.
                                                e.printStackTrace()
                                            }
                                        }
                                    }

                                    override fun onCancel() {
                                        AppManager(activity.application).appExit()
                                    }
                                })
                        }
                    } else {
                        // 询问框 被拒绝过一次 再次呼出询问
                        showPermission(activity,
                            "您拒绝了该权限",
                            "请授予权限，否则应用无法正常工作",
                            "取消",
                            "确定",
                            object : DialogCallback {
                                override fun onConfirm() {
                                    // Recursion with the same callBack: request, one-time denial
                                    // and this dialog repeat until a grant, a permanent denial or
                                    // an app exit.
                                    checkFilePermission(activity, callBack)
                                }

                                override fun onCancel() {
                                    AppManager(activity.application).appExit()
                                }
                            })
                    }
                }

            })
    }

    /**
     * 检查照相的权限
     */
    fun checkCameraPermission(activity: Activity, callBack: IPermissionCallBack? = null) {
        // Same flow as checkFilePermission for the single CAMERA permission, with softer handling
        // of refusal.
        XXPermissions.with(activity)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    //获取成功
                    callBack?.onGranted()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // When never is false nothing happens: no dialog, no retry, and callBack is
                    // not told.
                    if (never) {
                        val user = CPVDUserData.getUser(activity)
                        if (user != null && 4 == user.userType) {
                            showPermission(activity,
                                "所需权限",
                                "如果没有拍照权限，无法使用拍照功能。打开应用程序设置屏幕以修改应用程序权限",
                                "取消",
                                "确定", object : DialogCallback {
                                    override fun onConfirm() {
                                        XXPermissions.startPermissionActivity(activity,
                                            Permission.CAMERA)
                                    }

                                    // Cancelling only closes the dialog, so the app keeps running
                                    // without the camera.
                                    override fun onCancel() {
                                    }
                                })
                        } else {
                            showPermission(activity,
                                "所需权限",
                                "拍照功能无使用权限，需清除应用数据。",
                                "暂时退出应用",
                                "清除应用数据", object : DialogCallback {
                                    // Confirming wipes all app data, the same as the storage
                                    // branch, even though only the camera was refused.
                                    override fun onConfirm() {
                                        val activityManager =
                                            activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                            try {
                                                activityManager.clearApplicationUserData() // 清除应用所有数据
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }
                    }
                }
            })
    }
}
