/*
 * Network parameter for updating an article's title, content and writing time.
 */
package com.xh.article.net.params

import com.xh.common.util.UserInfoUtil
import com.xh.tingsd.commoncore.http.base.NetParam

/**
 * userId is read from UserInfoUtil when the instance is built, unless one is passed in.
 */
data class ArticleCloudMailboxUpdateParam(
    val articleId: String,
    val title: String,
    val content: String,
    val writingTime: Long,
    val userId: Long = UserInfoUtil.getId()
): NetParam
