/*
 * Pairs a tab title with its unread count.
 */
package com.xh.article.bean

data class TabDataInfo(val title: String, val unReadCount: Int)
