package com.xh.article.ranklist.bean

//总排行默认有三个
data class RankData(
    val fictionExcellentRankDTO: List<FictionExcellentRankDTO>,
    val fictionIntegralRankDTO: List<FictionIntegralRankDTO>,
    val fictionReadRankDTO: List<FictionReadRankDTO>
)
