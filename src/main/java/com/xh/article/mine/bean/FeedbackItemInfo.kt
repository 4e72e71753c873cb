/*
 * Holds one entry of the user's feedback list, with every field nullable, and derives a display
 * time from createTime.
 */
package com.xh.article.mine.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 我的反馈 - 数据模型
 */
data class FeedbackItemInfo(
        val id: String?,
        val articleTitle: String?,
        val className: String?,
        val userType: Int?,
        val feedback: String?,
        val userId: String?,
        val createTime: Long?,
        val reportType: Int?,
        val schoolId: String?,
        val articleId: String?,
        val status: Int?,
        val classId: String?,
        val userName: String?,
        val content: String?,
        val reportResult: Int?,
        val schoolName: String?
) {
    /**
     * Recomputed on each read. A null createTime formats as the epoch in the device time zone, and
     * any formatting exception gives an empty string.
     */
    val formatTime: String
        get() {
            val format = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
            return try {
                format.format(Date(createTime ?: 0))
            } catch (e: Exception) {
                ""
            }
        }
}
