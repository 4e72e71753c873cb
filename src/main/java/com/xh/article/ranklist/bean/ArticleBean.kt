/*
 * Holds one ranked article list result: counts of modified and unsubmitted articles, paging
 * totals, the current user's own article as a nested record, and a page of article entities. These
 * types only carry data, and nothing here reads or checks it.
 */
package com.xh.article.ranklist.bean

import com.xh.article.article.bean.ArticleEntity

/**
 * Every property is a non-null var with no default, so each must be given at construction;
 * data-class equality and copy cover all six, the full list included.
 */
data class ArticleBean(
    var modifyNum: Int,
    var notSubmitted: Int,
    var ownArticle: ArticleBean.OwnArticle,
    var totalCount: Int,
    var totalPage: Int,
    var data: List<ArticleEntity>
){
    /**
     * Thirty fields describing one article, with times held as Long and identifiers as strings.
     */
    data class OwnArticle(
        var articleLevel: Int,
        var articleRating: Int,
        var articleType: Int,
        var classId: String,
        var className: String,
        var collectStatus: Int,
        var commentCount: Int,
        var content: String,
        var correctState: Int,
        var createTime: Long,
        var displayRange: Int,
        var id: String,
        var originalId: String,
        var originalName: String,
        var praiseCount: Int,
        var praiseStatus: Int,
        var publishedTime: Long,
        var readCount: Int,
        var releaseStatus: Int,
        var schoolId: Int,
        var schoolName: String,
        var score: Int,
        var status: Int,
        var taskId: String,
        var title: String,
        var userId: Int,
        var userName: String,
        var userType: Int,
        var whetherModify: Int,
        var writingTime: Long
    )

    /**
     * Repeats OwnArticle's thirty field names and types as a separate type, so a value of one
     * cannot be passed where the other is expected.
     */
    data class Data (
        var articleLevel: Int,
    var articleRating: Int,
    var articleType: Int,
    var classId: String,
    var className: String,
    var collectStatus: Int,
    var commentCount: Int,
    var content: String,
    var correctState: Int,
    var createTime: Long,
    var displayRange: Int,
    var id: String,
    var originalId: String,
    var originalName: String,
    var praiseCount: Int,
    var praiseStatus: Int,
        var publishedTime: Long,
    var readCount: Int,
    var releaseStatus: Int,
    var schoolId: Int,
    var schoolName: String,
    var score: Int,
    var status: Int,
    var taskId: String,
    var title: String,
    var userId: Int,
    var userName: String,
    var userType: Int,
    var whetherModify: Int,
    var writingTime: Long
    )
}
