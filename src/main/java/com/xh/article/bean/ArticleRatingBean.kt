/*
 * Defines the fixed rating levels, each with a numeric rating and a display tip.
 */
package com.xh.article.bean

data class ArticleRatingBean(val rating: Int, val ratingTip: String) {

    companion object {
        val ALL = ArticleRatingBean(0, "全部")
        val CORRECTED = ArticleRatingBean(1, "已阅")
        val GOOD = ArticleRatingBean(2, "良好")
        val EXCELLENT = ArticleRatingBean(3, "优秀")
        /**
         * Ordered by ascending rating, 0 through 3.
         */
        val List = listOf(ALL, CORRECTED, GOOD, EXCELLENT)
    }
}
