package com.xh.article.mission.bean

import java.io.Serializable

/**
 * 原文信息
 */
data class OriginalInfo(
    var costTime : Int? = null ,
    val originalId: String? = null,
    val originalName: String? = null,
    val originalType: Int? = null,

    val originalContentLength:Int = 0,
) : Serializable
