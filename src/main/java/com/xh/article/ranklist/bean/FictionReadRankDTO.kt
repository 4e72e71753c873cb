/*
 * Rank entry for the read-count list, keeping the base title and subtitle and reporting readCount
 * as the number.
 */
package com.xh.article.ranklist.bean

/**
 * 阅读量榜
 */
class FictionReadRankDTO(
    classIds: String,
    classNames: String,
    rank: Int,
    val readCount: Int,
    schoolId: Int,
    schoolName: String,
    studentId: String,
    studentName: String
) : RankBean(
    studentName,
    studentId,
    schoolName,
    schoolId,
    rank,
    classIds,
    classNames
) {
    override fun getNum(): String = readCount.toString()
    override fun getType(): RankType = RankType.ReadRank
}
