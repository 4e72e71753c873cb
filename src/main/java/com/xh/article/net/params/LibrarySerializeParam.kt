/*
 * Groups the request parameters for paging through library serialized content.
 */
package com.xh.article.net.params

/**
 * 图书馆 - 连载请求参数
 */
interface LibrarySerializeParam {

    /**
     * As a data class, two parameter sets with the same values compare equal.
     */
    data class PageTurningListParam(
        val tagCode: String,
        val tagCodeIndex: String?,
        val rangeType: Int,
        val pageSize: Int = 10,
        val orderType: Int = 2,
    )

}
