/*
 * Base for the rank entries: subclasses give the number and RankType, and may override the student
 * title or period subtitle.
 */
package com.xh.article.ranklist.bean

import com.xh.article.ranklist.ui.impl.RankPeriod

abstract class RankBean(var studentName: String, var studentId: String, var schoolName: String, var schoolId: Int, var rank: Int, val classIds: String, val classNames: String) {

    open fun getTitle1() = studentName

    /**
     * School-scoped periods show class names; all other periods show the school name.
     */
    open fun getTitle2(rankPeriod: RankPeriod) = if (rankPeriod == RankPeriod.WEEK_SCHOOL || rankPeriod == RankPeriod.MONTH_SCHOOL) classNames else schoolName

    abstract fun getNum() : String

    abstract fun getType(): RankType
}
