/*
 * Immutable pair of an integer type code and its display name.
 */
package com.xh.article.mission.bean

data class TaskSortBean(val type: Int, val name: String)
