/*
 * Three role-specific flags that decide which article modules are shown.
 */
package com.xh.article.manager

interface PermissionConfig {

    // 是否显示我的作业
    val isShowMyHomeWork: Boolean

    // 是否显示心情随笔
    val isShowMoodEssay: Boolean

    // 是否显示班级排名
    val isShowClassRank: Boolean
}
