/*
 * Lets an item supply the id and integer resource type for collecting it, and holds its mutable
 * collected flag.
 */
package com.xh.article.article.bean

interface Collectible {

    fun idForCollect(): String
    fun resourceTypeForCollect(): Int

    var isCollected: Boolean
}
