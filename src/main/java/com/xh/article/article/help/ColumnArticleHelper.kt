package com.xh.article.article.help

/**
 * 工具类
 */
object ColumnArticleHelper {

    @JvmStatic
    fun getNameByQuestionSubType(questionSubType: Int): String {
        // The code sets are disjoint, so the check order does not change the result. Any unlisted
        // code yields "未知类型材料".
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

    /**
     * Each category accepts two codes, and the second is always the first plus 4 (11001/11005
     * through 11004/11008).
     */
    @JvmStatic
    fun isCompositionNormal(questionSubType: Int): Boolean =
        questionSubType == 11001
                || questionSubType == 11005


    @JvmStatic
    fun isMaterialImage(questionSubType: Int): Boolean =
        questionSubType == 11003
                || questionSubType == 11007

    @JvmStatic
    fun isMaterialText(questionSubType: Int): Boolean =
        questionSubType == 11004
                || questionSubType == 11008

    @JvmStatic
    fun iscCompositionHalf(questionSubType: Int): Boolean =
        questionSubType == 11002
                || questionSubType == 11006
}
