/*
 * Rank entry for the excellent-works list: the article name replaces the student title, and the
 * browse count is the ranked number.
 */
package com.xh.article.ranklist.bean

import com.xh.article.ranklist.ui.impl.RankPeriod

/**
 * 优秀作品榜
 */
class FictionExcellentRankDTO(
    classIds: String,
    val articleName: String,
    val browseCount: Int,
    val articleId: String,
    classNames: String,
    rank: Int,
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
    override fun getTitle1(): String = articleName

    /**
     * For WEEK_SCHOOL or MONTH_SCHOOL this gives studentName · classNames; any other period gives
     * studentName · schoolName.
     */
    override fun getTitle2(rankPeriod: RankPeriod): String =
            studentName + " · " +
                    if (rankPeriod == RankPeriod.WEEK_SCHOOL || rankPeriod == RankPeriod.MONTH_SCHOOL) classNames else schoolName

    override fun getNum(): String = browseCount.toString()

    override fun getType(): RankType = RankType.ExcellentRank
}
