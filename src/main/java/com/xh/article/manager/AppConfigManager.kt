/*
 * Turns the one isSelfVersion flag from UserInfoUtil into show or hide answers for three modules,
 * read fresh on every access through a single shared instance.
 */
package com.xh.article.manager

import com.xh.common.util.UserInfoUtil

class AppConfigManager private constructor() {

    // 是否是自营版本(自营版本没有班级排名跟我的作业，有心情随笔；
    // 非自营版本有班级排名跟我的作业，没心情随笔)
    val isSelfVersion: Boolean
        get() = UserInfoUtil.isSelfVersion()

    // 是否显示我的作业
    val isShowMyHomeWork: Boolean
        get() {
            return !isSelfVersion
        }

    // 是否显示心情随笔
    val isShowMoodEssay: Boolean
        get() {
            return isSelfVersion
        }

    // 是否显示班级排名
    val isShowClassRank: Boolean
        get() {
            return !isSelfVersion
        }

    companion object {

        /**
         * Built on the first get() call; lazy's default mode locks, so concurrent first calls
         * still create only one instance.
         */
        private val instance: AppConfigManager by lazy {
            AppConfigManager()
        }

        @JvmStatic
        fun get(): AppConfigManager {
            return instance
        }
    }
}
