package com.xh.article.ranklist.bean

/**
 * All is the overall board; RankData carries its three sub-rankings.
 */
enum class RankType{
    //总排行榜
    All,
    //优秀作品排行榜
    ExcellentRank,
    //创作积分排行榜
    IntegralRank,
    //阅读排行榜
    ReadRank
}
