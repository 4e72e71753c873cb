/*
 * Groups one leaderboard's RankType with the RankBean entries it shows.
 */
package com.xh.article.ranklist.bean

data class RankListBean(
    val type: RankType,//首先是排行榜的类型
    val data: List<RankBean>//排行榜单项数据
)
