/*
 * Forwards each visibility check to the wrapped PermissionConfig, giving callers one type whether
 * a student or teacher config backs it.
 */
package com.xh.article.manager

class AppPermissionConfig(private val config: PermissionConfig) : PermissionConfig {

    // 是否显示我的作业
    override val isShowMyHomeWork: Boolean
        get() = config.isShowMyHomeWork

    // 是否显示心情随笔
    override val isShowMoodEssay: Boolean
        get() = config.isShowMoodEssay

    // 是否显示班级排名
    override val isShowClassRank: Boolean
        get() = config.isShowClassRank
}
