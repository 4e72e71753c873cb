/*
 * Records the last article viewed in two ways: the question id for each pair of question user type
 * and sub type, and the series index for each tag code. Both go through MapKvHelper under keys
 * built from format templates, so reading a value back needs the same arguments that were used to
 * save it.
 */
package com.xh.article.article.help

import com.xh.article.bean.ColumnArticleEntity
import com.xh.tingsd.commoncore.help.MapKvHelper
import java.util.Locale

object NiceArticleHistoryHelper {
    private const val KEY_MEN_WEN_ARTICLE_LAST = "key_men_wen_article_last_%s_%s"
    private const val KEY_SERIALIZE_LAST = "key_serialize_last_%s"

    /**
     * Both numbers are turned into strings first, so user type 1 and sub type 3 give the key
     * key_men_wen_article_last_1_3.
     */
    private fun getLastArticlesKey(questionUserType: Int, questionSubType: Int): String =
        String.format(
            Locale.getDefault(),
            KEY_MEN_WEN_ARTICLE_LAST,
            questionUserType.toString(),
            questionSubType.toString()
        )


    private fun getLastSerializeKey(tagCode: String): String =
        String.format(Locale.getDefault(), KEY_SERIALIZE_LAST, tagCode)

    /**
     * The two writes are independent. A null or blank questionId skips only the article entry, and
     * a null or blank tagCode skips only the series entry, so one entity may update one entry,
     * both or neither.
     */
    @JvmStatic
    fun save(entity: ColumnArticleEntity) {
        val questionId = entity.questionId
        if (!questionId.isNullOrBlank()) {
            saveLastArticles(entity.questionUserType, entity.questionSubType, questionId)
        }
        val tagCode = entity.tagCode
        if (!tagCode.isNullOrBlank()) {
            saveLastSerialize(tagCode, entity.tagCodeIndex)
        }
    }


    /**
     * 保存最近的文章
     *
     * @param questionId
     */
    @JvmStatic
    fun saveLastArticles(questionUserType: Int, questionSubType: Int, questionId: String) {
        MapKvHelper.put(getLastArticlesKey(questionUserType, questionSubType), questionId)
    }

    /**
     * 获取最近的文章
     * @param questionUserType,questionSubType
     */
    @JvmStatic
    fun getLastArticles(questionUserType: Int, questionSubType: Int): String? {
        return MapKvHelper.getStringOrNull(getLastArticlesKey(questionUserType, questionSubType))
    }


    /**
     * 保存最近的系列序号
     *
     * @param tagCode
     */
    @JvmStatic
    fun saveLastSerialize(tagCode: String, tagCodeIndex: Int) {
        MapKvHelper.put(getLastSerializeKey(tagCode), tagCodeIndex)
    }

    /**
     * 获取最近的系列序号
     *
     */
    @JvmStatic
    fun getLastSerialize(tagCode: String): Int? {
        return MapKvHelper.getIntOrNull(getLastSerializeKey(tagCode))
    }
}
