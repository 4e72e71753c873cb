/*
 * Answers each visibility check by looking up a fixed student module key in a lazily built list of
 * granted keys; homework and class rank are granted, mood essay is not.
 */
package com.xh.article.manager

import com.xh.xhcore.common.base.XhBaseApplication

class StudentPermissionConfig : PermissionConfig {

    private val packageName by lazy {
        XhBaseApplication.mContext.packageName
    }

    // 初始化权限
    private val permissions: List<String> by lazy {
        // If building the list throws, an empty list is used, so every check returns false.
        kotlin.runCatching {
            getDefaultPermissions()
        }.getOrDefault(defaultValue = arrayListOf())
    }

    // 是否显示我的作业
    override val isShowMyHomeWork: Boolean
        get() {
            return hasPermission("CA105004_STU_MODULE_HOME_WORK")
        }

    // 是否显示心情随笔
    override val isShowMoodEssay: Boolean
        get() {
            return hasPermission("CA105004_STU_MODULE_MOOD_ESSAY")
        }

    // 是否显示班级排名
    override val isShowClassRank: Boolean
        get() {
            return hasPermission("CA105004_STU_MODULE_EXCELLENT_WORK_CLASS_RANK")
        }

    /**
     * Exact, case-sensitive match of the whole key string.
     */
    private fun hasPermission(moduleKey: String): Boolean {
        return permissions.contains(moduleKey)
    }

    private fun getDefaultPermissions(): ArrayList<String> {
        return arrayListOf(
            "CA105004_STU_MODULE_HOME_WORK",
            "CA105004_STU_MODULE_EXCELLENT_WORK_CLASS_RANK"
        )
    }
}
