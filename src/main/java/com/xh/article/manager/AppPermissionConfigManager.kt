/*
 * Picks teacher or student permissions once, when the holder object first loads, and wraps them in
 * AppPermissionConfig; the choice is not revisited later.
 */
package com.xh.article.manager

import com.xh.common.util.CommonUtil

class AppPermissionConfigManager private constructor() {

    /**
     * isTeacher() returning null or false both select the student config.
     */
    private val config: PermissionConfig = if (CommonUtil.isTeacher() == true) {
        TeacherPermissionConfig()
    } else {
        StudentPermissionConfig()
    }

    val appPermissionConfig: AppPermissionConfig = AppPermissionConfig(config)

    companion object {

        val instance: AppPermissionConfigManager = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = AppPermissionConfigManager()
    }
}
