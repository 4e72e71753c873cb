/*
 * Maps an essay question sub type code to a display label, treating each base code and its
 * high-school counterpart in Constants.SubType as the same category.
 */
package com.xh.article.article.help

import com.xh.article.article.constants.Constants

/**
 * 工具类
 */
object ColumnArticleHelper {

    @JvmStatic
    fun getNameByQuestionSubType(questionSubType: Int): String {
        // The checks run in the order full, half, image material, text material, and the first
        // match wins. Any other code gets the unknown-type label, so the method always returns a
        // label.
        return when {
            isCompositionNormal(questionSubType) -> "全命题作文"
            iscCompositionHalf(questionSubType) -> "半命题作文"
            isMaterialImage(questionSubType) -> "图片材料"
            isMaterialText(questionSubType) -> "文字材料"
            else -> {
                "未知类型材料"
            }
        }
    }

    @JvmStatic
    fun isCompositionNormal(questionSubType: Int): Boolean =
        questionSubType == Constants.SubType.TYPE_COMPOSITION_NORMAL
                || questionSubType == Constants.SubType.TYPE_COMPOSITION_NORMAL_HIGH_SCHOOL


    @JvmStatic
    fun isMaterialImage(questionSubType: Int): Boolean =
        questionSubType == Constants.SubType.TYPE_MATERIAL_IMAGE
                || questionSubType == Constants.SubType.TYPE_MATERIAL_IMAGE_HIGH_SCHOOL

    @JvmStatic
    fun isMaterialText(questionSubType: Int): Boolean =
        questionSubType == Constants.SubType.TYPE_MATERIAL_TEXT
                || questionSubType == Constants.SubType.TYPE_MATERIAL_TEXT_HIGH_SCHOOL

    @JvmStatic
    fun iscCompositionHalf(questionSubType: Int): Boolean =
        questionSubType == Constants.SubType.TYPE_COMPOSITION_HALF
                || questionSubType == Constants.SubType.TYPE_COMPOSITION_HALF_HIGH_SCHOOL
}
