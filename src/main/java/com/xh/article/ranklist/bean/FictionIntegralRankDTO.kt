/*
 * Rank entry for the total-integral list, keeping the base title and subtitle and reporting
 * integral as the number.
 */
package com.xh.article.ranklist.bean

/**
 * 总积分榜
 */
class FictionIntegralRankDTO(
    val integral: Int,
    rank: Int,
    schoolId: Int,
    schoolName: String,
    studentId: String,
    studentName: String,
    classIds: String,
    classNames: String
) : RankBean(
    studentName,
    studentId,
    schoolName,
    schoolId,
    rank,
    classIds,
    classNames
) {
    override fun getNum(): String = integral.toString()
    override fun getType(): RankType = RankType.IntegralRank

}
