/*
 * Holds one page of comment records together with a total count and page count, all as mutable
 * data classes so equals, copy and toString come from the declared fields.
 */
package com.xh.article.ranklist.bean

data class CommentBean(
        var totalCount: Int,
        var totalPage: Int,
        var data: List<Data>
) {
    /**
     * One comment record; ids and timestamps keep the mixed String, Int and Long types declared
     * here.
     */
    data class Data(
            var articleId: String,
            var articleTitle: String,
            var byReplyUserId: Int,
            var byReplyUserName: String,
            var classId: String,
            var className: String,
            var collectStatus: Int,
            var commentStar: Int,
            var content: String,
            var correctTime: Long,
            var correctorId: Int,
            var correctorName: String,
            var createTime: Long,
            var id: String,
            var parentId: String,
            var schoolId: Int,
            var schoolName: String,
            var selectSection: String,
            var status: Int,
            var updateTime: Long,
            var userId: Int,
            var userName: String,
            var userType: Int
    )
}
