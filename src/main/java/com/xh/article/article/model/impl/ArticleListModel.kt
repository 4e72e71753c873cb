/*
 * Fetches column, library and serialized article lists from the network and turns each response
 * into wrapped list rows. All three fetch methods pass their Single through handel. handel marks
 * rows whose questionId is in the caller's checked list and flags at most one row as the last-read
 * position. It also stores the raw response entries in the local database before emitting.
 * getLastArticles and getLastSerialize read saved positions from NiceArticleHistoryHelper, which
 * callers pass back as lastQuestionId or lastIndexCode.
 */
package com.xh.article.article.model.impl

import com.xh.article.article.bean.ArticleMaterialContentReqBean
import com.xh.article.article.bean.ColumnArticleOutPut
import com.xh.article.article.contract.ArticleListContract
import com.xh.article.article.help.NiceArticleHistoryHelper
import com.xh.article.bean.ArticleListWarpBean
import com.xh.article.bean.ColumnArticleEntity
import com.xh.article.net.ArticleLibraryApi
import com.xh.article.net.params.ColumnArticlesParam
import com.xh.article.net.params.LibrarySerializeParam
import com.xh.common.db.DBUtil
import com.xh.common.util.UserInfoUtil
import io.reactivex.Single
import io.reactivex.SingleTransformer

class ArticleListModel : ArticleListContract.Model {
    override fun getColumnArticlesListPageTurning(
        request: ColumnArticlesParam.PageTurningListParam,
        listChecked: List<ColumnArticleEntity>,
        lastQuestionId: String?
    ): Single<ArrayList<ArticleListWarpBean>> {
        return ArticleLibraryApi.getColumnArticlesListPageTurning(request)
            .compose(handel(listChecked = listChecked, lastQuestionId = lastQuestionId))
    }

    override fun getColumnArticlesList(
        request: ArticleMaterialContentReqBean,
        listChecked: List<ColumnArticleEntity>,
        lastQuestionId: String?
    ): Single<ArrayList<ArticleListWarpBean>> {
        // A libraryCode of exactly 120 uses the library article endpoint, and any other code uses
        // the column endpoint. Both results then go through the same transform.
        return (if (request.libraryCode == 120) ArticleLibraryApi.getLibraryArticlesList(
            request
        ) else (ArticleLibraryApi.getColumnArticlesList(
            request
        )))
            .compose(handel(listChecked = listChecked, lastQuestionId = lastQuestionId))
    }

    override fun getSerializeListPageTurning(
        request: LibrarySerializeParam.PageTurningListParam,
        listChecked: List<ColumnArticleEntity>,
        lastIndexCode: String?
    ): Single<ArrayList<ArticleListWarpBean>> {
        // Only lastIndexCode is passed here, so the last-read row is matched by tagCodeIndex
        // rather than by questionId.
        return ArticleLibraryApi.getSerializeListPageTurning(request)
            .compose(handel(listChecked = listChecked, lastIndexCode = lastIndexCode))
    }

    override fun getLastArticles(questionUserType: Int, questionSubType: Int): String? {
        return NiceArticleHistoryHelper.getLastArticles(questionUserType, questionSubType)
    }

    override fun getLastSerialize(code: String): Int? {
        return NiceArticleHistoryHelper.getLastSerialize(code)
    }


    /**
     * Default arguments are evaluated when handel is called, so userId is read when the Single is
     * built, not when it is subscribed.
     */
    private fun handel(
        userId: Int = UserInfoUtil.getUserId().toInt(),
        listChecked: List<ColumnArticleEntity>,
        lastQuestionId: String? = null,
        lastIndexCode: String? = null
    ): SingleTransformer<ColumnArticleOutPut, ArrayList<ArticleListWarpBean>> {
        return SingleTransformer {
            it.flatMap { out ->
                val list = arrayListOf<ArticleListWarpBean>()
                // Stays true until the first match, so later rows with the same id or index are
                // never flagged as last.
                var isUnLast = true
                (out.questionArticleResponseList ?: arrayListOf()).forEach { item ->
                    item.userId = userId
                    val isChecked = listChecked.any { art ->
                        art.questionId == item.questionId
                    }

                    // A non-blank lastQuestionId takes priority. Otherwise the code compares
                    // lastIndexCode with tagCodeIndex as strings, and if both are blank no row is
                    // flagged. Example: lastQuestionId "" and lastIndexCode "3" flags the first
                    // row whose tagCodeIndex is 3.
                    val isLastPos = isUnLast && if (lastQuestionId.isNullOrBlank().not()) {
                        lastQuestionId == item.questionId
                    } else !lastIndexCode.isNullOrBlank()
                            && lastIndexCode.toString() == item.tagCodeIndex.toString()

                    if (isLastPos) {
                        isUnLast = false
                    }
                    list.add(
                        ArticleListWarpBean(
                            entity = item,
                            select = isChecked,
                            last = isLastPos
                        )
                    )
                }
                // This stores the whole response list after the rows are built, and a null list
                // stores an empty one.
                DBUtil.getColumnArticleService()
                    .insertOrUpdate(out.questionArticleResponseList ?: arrayListOf())
                Single.just(list)
            }
        }
    }
}
