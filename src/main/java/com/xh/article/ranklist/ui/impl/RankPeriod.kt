/*
 * Rank time span and scope: weekly or monthly, overall or school.
 */
package com.xh.article.ranklist.ui.impl

enum class RankPeriod {
    WEEK_ALL,
    WEEK_SCHOOL,
    MONTH_ALL,
    MONTH_SCHOOL
}
