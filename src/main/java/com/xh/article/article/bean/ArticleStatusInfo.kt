package com.xh.article.article.bean

/**
 * 获取文章消息状态
 * @property reportStatus 是否被举报 0：否 1：已被举报
 */
data class ArticleStatusInfo(
        val collectStatus: Int?,
        val reportStatus: Int?
)
