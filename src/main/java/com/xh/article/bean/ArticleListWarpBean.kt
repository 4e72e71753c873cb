/*
 * Pairs a column article entity with mutable selected and last flags.
 */
package com.xh.article.bean

data class ArticleListWarpBean(val entity: ColumnArticleEntity, var select: Boolean = false, var last: Boolean = false)
