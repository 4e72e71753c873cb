/*
 * Carries three nullable integer counts together as one value.
 */
package com.xh.article.mission.bean

data class BubbleInfo(
    val modifyNum: Int?,
    val bubbleNum: Int?,
    val newJobNum: Int?
)
