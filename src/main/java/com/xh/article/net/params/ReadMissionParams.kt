package com.xh.article.net.params

import com.xh.common.util.UserInfoUtil

/**
 * 阅读任务请求参数
 */
object ReadMissionParams {

    /**
     * 阅读任务列表请求参数
     */
    data class ListSearchParam(
        val page: Int,
        val pageSize: Int = 10,
        val userId: Long = UserInfoUtil.getId(),
    )

    /**
     * 阅读任务详情请求参数
     */
    data class DetailSearchParam(
        val taskId: String,
        val classId: String?
    )
}
