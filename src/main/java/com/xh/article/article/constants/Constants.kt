/*
 * Holds the integer subtype codes for compositions and materials: 11001 to 11004 for junior high
 * and 11005 to 11008 for high school, with the same four kinds in the same order.
 */
package com.xh.article.article.constants

object Constants {

    /**
     * The codes sit in a companion object, so callers read them as SubType.TYPE_... without an
     * instance.
     */
    interface SubType {
        companion object {
            const val TYPE_COMPOSITION_NORMAL = 11001  // 普通初中作文
            const val TYPE_COMPOSITION_HALF = 11002  // 半命题初中作文
            const val TYPE_MATERIAL_IMAGE = 11003   // 图片素材
            const val TYPE_MATERIAL_TEXT = 11004      // 文本素材
            const val TYPE_COMPOSITION_NORMAL_HIGH_SCHOOL = 11005  // 普通高中作文
            const val TYPE_COMPOSITION_HALF_HIGH_SCHOOL = 11006  // 半命题高中作文
            const val TYPE_MATERIAL_IMAGE_HIGH_SCHOOL = 11007   // 高中图片素材
            const val TYPE_MATERIAL_TEXT_HIGH_SCHOOL = 11008      // 高中文本素材
        }
    }
}
