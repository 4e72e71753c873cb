package com.xh.article.ranklist.bean

/**
 * All fields may be null; publishCountTotal is a String, unlike the other class totals.
 */
data class RankDetailInfoBean(
    val publishCount: Int?,//个人小说发布总数
    val publishCountTotal: String?,//全班小说发布总数
    val studentName: String?,//用户名
    val readCountTotal: Int?,//全班阅读总数
    val rank: Int?,//个人单项排行
    val integral: Int?,//个人积分
    val schoolId: Int?,
    val commentCount: Int?,//个人评论总数
    val commentCountTotal: Int?,//全班评论总数
    val studentId: Int?,
    val integralTotal: Int?,//全班积分总数
    val readCount: Int?,//个人阅读总数
    val schoolName: String?,
    val classNames: String?
)
