/*
 * Carries code, msg and body; isWhetherCharacter is true only when body is 1, so the default of 2
 * reads false.
 */
package com.xh.article.bean

data class SchoolWhetherCharacter @JvmOverloads constructor(
    val code: Int = 0,
    val msg: String?,
    val body: Int = 2
) {
    fun isWhetherCharacter() = body == 1
}
