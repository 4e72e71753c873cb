/*
 * Saves and reads one integer reading time per task in MapKvHelper.
 */
package com.xh.common.util

import com.xh.tingsd.commoncore.help.MapKvHelper

object ConstTimeDataHelper {

    private const val SUFFIX = "const_read_time"

    fun getArticleReadTime(taskId: String): Int {
        return MapKvHelper.getInt(buildKey(taskId))
    }

    fun saveArticleReadTime(taskId: String, time: Int) {
        MapKvHelper.put(buildKey(taskId), time)
    }

    /**
     * The key is the task id followed by "_const_read_time", so task "a1" maps to
     * "a1_const_read_time".
     */
    private fun buildKey(taskId: String): String {
        return "${taskId}_$SUFFIX"
    }

}
