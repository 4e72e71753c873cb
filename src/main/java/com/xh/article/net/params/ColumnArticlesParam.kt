package com.xh.article.net.params

import com.xh.common.util.UserInfoUtil

/**
 * 栏目文章请求参数
 */
interface ColumnArticlesParam {

    /**
     * 文章翻页请求参数
     */
    class PageTurningListParam(
        val questionUserType: Int,
        val questionSubType: Int,
        val questionId: String?,
        val rangeType: Int,
        val size: Int = 10,
        val orderType: Int = 2,
        val userId: Long = UserInfoUtil.getUserId(),
        val userType: Int = UserInfoUtil.getUserType(),
        val stageType: Int = UserInfoUtil.getStageType()
    )
}
