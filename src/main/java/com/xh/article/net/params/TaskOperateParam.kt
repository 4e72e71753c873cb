package com.xh.article.net.params

import com.xh.common.util.UserInfoUtil

/**
 * 任务相关请求参数
 * @property taskId 任务id
 * @property operateType 1:还原，2：删除
 */
data class TaskOperateParam(
    val taskId: String,
    val operateType: Int,
    val userId: Long = UserInfoUtil.getId()
) {
    /**
     * Values for operateType: TYPE_RE restores the task, TYPE_DEL deletes it.
     */
    companion object {
        const val TYPE_RE = 1
        const val TYPE_DEL = 2
    }
}
