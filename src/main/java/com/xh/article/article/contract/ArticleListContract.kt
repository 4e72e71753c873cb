/*
 * Declares the view, model and presenter of an article list and decides which range of articles
 * each load asks for. The presenter accepts a LoadStrategy through changeLoadStrategy, and
 * ILoadStrategy.getRequestParams turns the refresh and first-load flags, a recent id and the
 * current list into LoadStrategyParams. Model calls take a request object plus the already checked
 * ColumnArticleEntity list and return ArticleListWarpBean lists wrapped in Single.
 */
package com.xh.article.article.contract

import com.xh.article.article.bean.ArticleMaterialContentReqBean
import com.xh.article.article.bean.ColumnEntity
import com.xh.article.article.ui.impl.BatchAssignActivity
import com.xh.article.bean.ArticleListWarpBean
import com.xh.article.bean.ColumnArticleEntity
import com.xh.article.net.params.ColumnArticlesParam
import com.xh.article.net.params.LibrarySerializeParam
import com.xh.common.base.IBaseListView
import io.reactivex.Single

interface ArticleListContract {

    interface View : IBaseListView<ArticleListWarpBean> {

        val currentData: List<ArticleListWarpBean>?

        fun getInputContent(): String?

        fun isSearch(): Boolean

        fun getSearchContent(): String?

        fun initRightCancelView()

        fun initRightBatchAssignView()

        fun hideBottomUi()

        fun showBottomUi()

        fun refreshItem(position: Int)

        fun refreshBottomCountView(checkCount: Int)

        fun btnNoEnabled()

        fun btnEnabled()

        fun showNoArticleCheckMsg()

        fun showUnKnowMsg(position: Int, count: Int)
    }

    interface Model {

        fun getLastSerialize(code: String): Int?

        fun getLastArticles(questionUserType: Int, questionSubType: Int): String?

        fun getColumnArticlesList(
            request: ArticleMaterialContentReqBean,
            listChecked: List<ColumnArticleEntity>,
            lastQuestionId: String? = null
        ): Single<ArrayList<ArticleListWarpBean>>

        /**
         * The page-turning variants take typed param objects in place of
         * ArticleMaterialContentReqBean; the trailing id is optional and defaults to null.
         */
        fun getColumnArticlesListPageTurning(
            request: ColumnArticlesParam.PageTurningListParam,
            listChecked: List<ColumnArticleEntity>,
            lastQuestionId: String? = null
        ): Single<ArrayList<ArticleListWarpBean>>

        fun getSerializeListPageTurning(
            request: LibrarySerializeParam.PageTurningListParam,
            listChecked: List<ColumnArticleEntity>,
            lastIndexCode: String? = null
        ): Single<ArrayList<ArticleListWarpBean>>
    }

    interface Presenter {

        fun onRightItemClick(isBatchAssign: Boolean)

        fun resetCheck(isBatchAssign: Boolean, list: List<ArticleListWarpBean>)

        fun initBottomUi(count: Int, isBatchAssign: Boolean)

        fun onAssignmentItemClick()

        fun buildBottomUi()

        fun initColumnInfo(
            info: ColumnEntity,
            type: BatchAssignActivity.Type
            , code: String
        )

        fun onItemClick(
            list: ArrayList<ArticleListWarpBean>,
            position: Int,
            isBatchAssign: Boolean
        )

        fun isNiceArticle(): Boolean

        fun isShowDirectView(): Boolean

        fun onAssignmentReadItemClick()

        fun pushSuccess()

        fun changeLoadStrategy(strategy: LoadStrategy)

        fun setFirst(first: Boolean)
    }

    /**
     * 文章序列化请求参数
     */
    data class LoadStrategyParams(
        var id: String?,
        var rangeType: RangeType,
        var orderType: Int = 2//1降序
    )

    /**
     * Each constant carries an integer code in value; together they cover strict and inclusive
     * bounds above or below an id.
     */
    enum class RangeType(val value: Int) {
        BIGGER(1), //大于某ID的文章
        BIGGER_OR_EQUAL(2),//大于等于某ID的文章
        SMALLER(3),//小于某ID的文章
        SMALLER_OR_EQUAL(4)//小于等于某ID的文章
    }

    /**
     * Each constant fixes the parameters used only on a first refresh; TOP and BOTTOM pass no id,
     * while RECENT anchors at the given recent id.
     */
    enum class LoadStrategy : ILoadStrategy {

        /**
         * Yields (null, BIGGER_OR_EQUAL, 2): no id bound and the default orderType.
         */
        TOP {
            override fun getRequestParams(
                recentId: String?,
                data: List<ArticleListWarpBean>
            ): LoadStrategyParams =
                LoadStrategyParams(null, RangeType.BIGGER_OR_EQUAL)


        },

        /**
         * With recentId "42" this gives ("42", BIGGER_OR_EQUAL, 2), meaning articles from that id
         * upward in the default order.
         */
        RECENT {
            override fun getRequestParams(
                recentId: String?,
                data: List<ArticleListWarpBean>
            ): LoadStrategyParams =
                LoadStrategyParams(recentId, RangeType.BIGGER_OR_EQUAL)
        },

        /**
         * The only constant that changes orderType; it passes 1 with SMALLER_OR_EQUAL and no id.
         */
        BOTTOM {
            override fun getRequestParams(
                recentId: String?,
                data: List<ArticleListWarpBean>
            ): LoadStrategyParams =
                LoadStrategyParams(null, RangeType.SMALLER_OR_EQUAL, 1)
        }
    }

    /**
     * Implementers need only the three-argument form, because the five-argument form and the
     * interception hook both have default bodies.
     */
    interface ILoadStrategy {

        fun getRequestParams(
            recentId: String?,
            data: List<ArticleListWarpBean>
        ): LoadStrategyParams

        /**
         * 加载更多时取最后一条之后的数据，非首次刷新时取第一条之前的数据，
         * 否则交给具体策略决定
         */
        fun getRequestParams(
            isRefresh: Boolean,
            isFirstLoad: Boolean,
            recentId: String?,
            data: List<ArticleListWarpBean>,
            transformer: (ArticleListWarpBean) -> String?
        ): LoadStrategyParams {
            // A non-null result from the hook wins over every rule below; the default hook returns
            // null, and none of the three LoadStrategy constants override it.
            interceptRequestParams(isRefresh, isFirstLoad, recentId, data, transformer)?.let { return it }
            // For a load-more whose last item maps to "42", this returns ("42", BIGGER, 2); on an
            // empty list the id is null.
            if (!isRefresh) {
                return LoadStrategyParams(data.lastOrNull()?.let(transformer), RangeType.BIGGER)
            }
            // Reached only on refresh. A later refresh anchors on the first item with SMALLER, so
            // a first item that maps to "7" gives ("7", SMALLER, 2).
            if (!isFirstLoad) {
                return LoadStrategyParams(data.firstOrNull()?.let(transformer), RangeType.SMALLER)
            }
            // Only a first refresh reaches the strategy-specific parameters, which use recentId
            // instead of list items.
            return getRequestParams(recentId, data)
        }

        /**
         * Override this to replace the whole decision; returning null keeps the default order of
         * checks.
         */
        fun interceptRequestParams(
            isRefresh: Boolean,
            isFirstLoad: Boolean,
            recentId: String?,
            data: List<ArticleListWarpBean>,
            transformer: (ArticleListWarpBean) -> String?
        ): LoadStrategyParams? = null
    }
}
