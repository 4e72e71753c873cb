/*
 * Loads an article list for one column or serialized tag and lets the user pick articles to assign
 * as reading tasks. A load starts in startLoadNetWorkData, which asks createDataSourceNew for a
 * Single. Column articles use a page-number search request when isNormal holds, and an
 * id-and-range page-turning request otherwise. Serialized lists always page by id and range.
 * initColumnInfo must run before any load or click, because columnEntity and type are lateinit.
 * Picked articles build up in listChecked, which drives the bottom bar, the assignment
 * ReadTaskInfo and pushSuccess.
 */
package com.xh.article.article.presenter.impl

import com.xh.article.article.bean.ArticleMaterialContentReqBean
import com.xh.article.article.bean.ColumnEntity
import com.xh.article.article.contract.ArticleListContract
import com.xh.article.article.help.NiceArticleHistoryHelper
import com.xh.article.article.model.impl.ArticleListModel
import com.xh.article.article.ui.impl.BatchAssignActivity
import com.xh.article.bean.ArticleListWarpBean
import com.xh.article.bean.ColumnArticleEntity
import com.xh.article.mission.bean.OriginalInfo
import com.xh.article.mission.bean.ReadTaskInfo
import com.xh.article.net.params.ColumnArticlesParam
import com.xh.article.net.params.LibrarySerializeParam
import com.xh.common.base.BaseListPresenter
import com.xh.common.util.RoutManager
import com.xh.common.util.UserInfoUtil
import com.xh.tingsd.commoncore.help.MessageHelper
import io.reactivex.Single
import io.reactivex.functions.Consumer

class BatchAssignPresenter : BaseListPresenter<ArticleListContract.View, ArticleListWarpBean>(),
    ArticleListContract.Presenter {

    /**
     * Stays true until the first successful page-turning load. The strategies use it to tell the
     * first load apart, and setFirst can set it back.
     */
    private var first = true


    /**
     * Read by nearly every method, so reading it before initColumnInfo throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var columnEntity: ColumnEntity

    private lateinit var type: BatchAssignActivity.Type

    /**
     * Tag code used only by loadSerializeList, both for the request and for the model's
     * last-serialize lookup.
     */
    private var code = ""

    /**
     * Starts as RECENT and is replaced by changeLoadStrategy. buildTurningRequestBean ignores it
     * for new-article columns.
     */
    private var currentLoadStrategy = ArticleListContract.LoadStrategy.RECENT

    override fun setFirst(first: Boolean) {
        this.first = first
    }

    override fun initColumnInfo(info: ColumnEntity, type: BatchAssignActivity.Type, code: String) {
        columnEntity = info
        this.type = type
        this.code = code
    }

    private val model: ArticleListContract.Model by lazy {
        ArticleListModel()
    }

    /**
     * In normal mode, results and failures go to the view together with autoFinish. In
     * page-turning mode a success reports first and then clears it, while a failure reports first
     * without clearing it, so the next attempt is still treated as the first load.
     */
    override fun startLoadNetWorkData(isRefresh: Boolean, currentPage: Int, pageSize: Int, autoFinish: Boolean) {
        autoRequestNoLoading(createDataSourceNew(isRefresh, currentPage, pageSize), Consumer {
            if (isNormal()) {
                mView?.dataLoadSuccess(it, autoFinish)
            } else {
                // Shown only for a later refresh that returned nothing, meaning no rows exist
                // above the current ones.
                if (!first && isRefresh && it.isEmpty()) {
                    MessageHelper.showToast("到顶了哦~")
                }
                mView?.dataLoadTurningSuccess(it, first)
                first = false
            }
        }, Consumer {
            if (isNormal()) {
                mView?.dataLoadFailure(it.message ?: "", autoFinish)
            } else {
                mView?.dataLoadTurningFailure(first)
            }
        })

    }

    fun createDataSourceNew(
        isRefresh: Boolean,
        currentPage: Int,
        pageSize: Int
    ): Single<java.util.ArrayList<ArticleListWarpBean>> {
        // Only the MEIWEN type loads column articles. Every other type goes to the serialized
        // list, which ignores currentPage.
        return if (isNiceArticle()) {
            loadColumnArticles(isRefresh, currentPage, pageSize)
        } else {
            loadSerializeList(isRefresh, pageSize)
        }
    }


    override fun initBottomUi(count: Int, isBatchAssign: Boolean) {
        // The bar is shown only in batch mode with at least one checked item.
        if (isBatchAssign) {
            if (count > 0) {
                mView?.showBottomUi()
            } else {
                mView?.hideBottomUi()
            }
        } else {
            mView?.hideBottomUi()
        }
    }

    override fun onItemClick(list: ArrayList<ArticleListWarpBean>, position: Int, isBatchAssign: Boolean) {
        // An out-of-range position is passed to the view instead of throwing an
        // IndexOutOfBoundsException.
        if (position in 0 until list.size) {
            val bean = list[position]
            // Batch mode flips the row's select flag, keeps listChecked in step, then redraws the
            // row and the bottom bar. Normal mode opens the detail screen.
            if (isBatchAssign) {
                if (bean.select) {
                    bean.select = false
                    removeItem(bean.entity)
                } else {
                    bean.select = true
                    listChecked.add(bean.entity)
                }
                list[position] = bean
                mView?.refreshItem(position)
                buildBottomUi()
            } else {
                val entity = bean.entity
                RoutManager.openNiceArticleDetailActivity(columnEntity, entity, getJumpFlag(columnEntity))
            }
        } else {
            mView?.showUnKnowMsg(position, list.size)
        }
    }


    override fun buildBottomUi() {
        // One count feeds both the label and the button. For example, 3 checked items show 3 with
        // the button enabled, and 0 shows 0 with it disabled.
        val checkedCount = listChecked.size
        mView?.refreshBottomCountView(checkedCount)
        if (checkedCount > 0) {
            mView?.btnEnabled()
        } else {
            mView?.btnNoEnabled()
        }
    }


    override fun isShowDirectView(): Boolean {
        // Hidden for library type 120 and for new-article columns
        return !(columnEntity.librayType == 120 || columnEntity.isNewArticle)
    }


    override fun onAssignmentItemClick() {
        // Both assignment entries refuse an empty selection. This one builds task type 1 and
        // routes with 2, while onAssignmentReadItemClick uses task type 4 with 1.
        if (listChecked.size == 0) {
            mView?.showNoArticleCheckMsg()
        } else {
            RoutManager.toReadAssignment(
                buildReadTaskInfo(
                    1
                ), 2
            )
        }
    }

    override fun onAssignmentReadItemClick() {
        if (listChecked.size == 0) {
            mView?.showNoArticleCheckMsg()
        } else {
            RoutManager.toReadAssignment(buildReadTaskInfo(4), 1)
        }
    }

    override fun onRightItemClick(isBatchAssign: Boolean) {
        if (isBatchAssign) {
            mView?.initRightCancelView()
        } else {
            mView?.initRightBatchAssignView()
        }
    }

    override fun isNiceArticle(): Boolean {
        return type == BatchAssignActivity.Type.MEIWEN
    }

    override fun pushSuccess() {
        // Saves only the most recently checked entity, and does nothing when the selection is
        // empty.
        listChecked.lastOrNull()?.let {
            NiceArticleHistoryHelper.save(it)
        }
    }

    private fun buildSearchRequestBean(currentPage: Int, pageSize: Int): ArticleMaterialContentReqBean {
        val bean = ArticleMaterialContentReqBean()
        // currentPage counts from zero while the request counts from one, so 0 becomes page 1.
        bean.page = currentPage + 1
        bean.pageSize = pageSize
        bean.userId = UserInfoUtil.getUserId().toInt()
        bean.userType = UserInfoUtil.getUserType()
        bean.searchType = 1
        // The search text comes from the view, or an empty string when there is no view.
        bean.content = getSearchContent()
        bean.classId = UserInfoUtil.getClassId()
        bean.schoolId = UserInfoUtil.getSchoolId()
        bean.libraryCode = columnEntity.librayType
        bean.questionSubTypeName = columnEntity.questionSubTypeName ?: ""
        bean.questionSubType = columnEntity.questionSubType
        bean.questionUserType = columnEntity.questionUserType
        return bean
    }

    private fun buildTurningRequestBean(
        isRefresh: Boolean,
        pageSize: Int,
        lastQuestionId: String? = null,
    ): ColumnArticlesParam.PageTurningListParam {
        val groupId = columnEntity.questionUserType
        val subjectType = columnEntity.questionSubType
        // New-article columns always use NewArticleLoadStrategy, whatever changeLoadStrategy set.
        val strategy = if (columnEntity.isNewArticle) {
            NewArticleLoadStrategy
        } else {
            currentLoadStrategy
        }
        // The lambda gives the strategy each row's questionId, so it can pick a boundary id from
        // the rows already shown.
        val requestParams =
            strategy.getRequestParams(isRefresh, first, lastQuestionId, currentData()) {
                it.entity.questionId
            }
        return ColumnArticlesParam.PageTurningListParam(
            groupId,
            subjectType,
            requestParams.id,
            requestParams.rangeType.value,
            pageSize,
            requestParams.orderType
        )
    }

    override fun changeLoadStrategy(strategy: ArticleListContract.LoadStrategy) {
        currentLoadStrategy = strategy
    }

    /**
     * Gives an empty list. Real loading in this presenter goes through createDataSourceNew.
     */
    override fun createDataSource(currentPage: Int, pageSize: Int): Single<ArrayList<ArticleListWarpBean>> =
        Single.just(ArrayList())

    private fun getSearchContent() = mView?.getSearchContent() ?: ""

    /**
     * The checked entities, kept in the order they were checked. They are also passed to the model
     * loaders along with each request.
     */
    private val listChecked by lazy { java.util.ArrayList<ColumnArticleEntity>() }

    /**
     * Keeps only entries whose questionId differs, so every entry with that id is dropped,
     * duplicates included. Two null ids count as equal.
     */
    private fun removeItem(info: ColumnArticleEntity) {
        val list = java.util.ArrayList<ColumnArticleEntity>()
        listChecked.forEach {
            if (info.questionId != it.questionId) list.add(it)
        }
        listChecked.clear()
        listChecked.addAll(list)
    }

    /**
     * Clearing first means the rebuilt bottom bar shows 0 with the button disabled.
     */
    override fun resetCheck(isBatchAssign: Boolean, list: List<ArticleListWarpBean>) {
        listChecked.clear()
        onRightItemClick(isBatchAssign)
        buildBottomUi()
    }

    private fun buildReadTaskInfo(taskType: Int): ReadTaskInfo {

        val classId = UserInfoUtil.getClassId()
        val schoolId = UserInfoUtil.getSchoolId()
        val userId = UserInfoUtil.getUserId()
        val userName = UserInfoUtil.getUserName()
        val list = java.util.ArrayList<OriginalInfo>()

        // Each checked article becomes one OriginalInfo, with its stem length in characters as the
        // last value.
        listChecked.forEach {
            list.add(
                OriginalInfo(
                    it.costTime,
                    it.questionId ?: "",
                    it.title ?: "",
                    it.questionSubType,
                    it.stemContent.length
                )
            )
        }

        // Class, school and user fields come from UserInfoUtil, and the list holds the checked
        // articles. The other positions are left null.
        return ReadTaskInfo(
            classId, null, null, null,
            null, list, schoolId, null, taskType,
            userId, userName, null, null
        )
    }


    private fun isSearch() = mView?.isSearch() ?: false

    /**
     * This flag chooses both the request builder in loadColumnArticles and the success and failure
     * callbacks.
     */
    private fun isNormal() = (columnEntity.librayType == 120) || isSearch()

    private fun loadColumnArticles(
        isRefresh: Boolean,
        currentPage: Int,
        pageSize: Int
    ): Single<java.util.ArrayList<ArticleListWarpBean>> {

        val groupId = columnEntity.questionUserType
        val subjectType = columnEntity.questionSubType
        // The stored last id for this group and subject goes both into the turning parameters and
        // to the loader.
        val lastQuestionId = model.getLastArticles(groupId, subjectType)
        return if (isNormal()) {
            model.getColumnArticlesList(
                buildSearchRequestBean(currentPage, pageSize),
                listChecked, lastQuestionId
            )
        } else {
            model.getColumnArticlesListPageTurning(
                buildTurningRequestBean(isRefresh, pageSize, lastQuestionId),
                listChecked, lastQuestionId
            )
        }
    }

    private fun loadSerializeList(isRefresh: Boolean, pageSize: Int): Single<ArrayList<ArticleListWarpBean>> {
        val tagCode = code
        val lastSerialize = model.getLastSerialize(code)
        // Serialized rows are bounded by tagCodeIndex rather than questionId, and the stored last
        // serialize is passed in as the recent id.
        val requestParams = currentLoadStrategy.getRequestParams(isRefresh, first, lastSerialize?.toString(), currentData()) {
            it.entity.tagCodeIndex.toString()
        }
        val param = LibrarySerializeParam.PageTurningListParam(
            tagCode, requestParams.id, requestParams.rangeType.value, pageSize, requestParams.orderType
        )
        return model.getSerializeListPageTurning(param, listChecked, lastSerialize?.toString())
    }

    /**
     * Gives an empty list when no view is attached, so strategies see no rows.
     */
    private fun currentData() = mView?.currentData ?: emptyList()


    /**
     * SERIAL always gives 2. Other types give 2 only when questionUserType is 100 and librayType
     * is 100 or 99. For example, user type 100 with library 101 gives 0.
     */
    private fun getJumpFlag(columnEntity: ColumnEntity): Int {
        return if (type == BatchAssignActivity.Type.SERIAL) {
            2
        } else {
            val questionUserType = columnEntity.questionUserType
            val librayType = columnEntity.librayType
            if (questionUserType == 100 && (librayType == 100 || librayType == 99)) 2 else 0
        }

    }

    companion object {
        private object NewArticleLoadStrategy : ArticleListContract.ILoadStrategy {
            override fun interceptRequestParams(
                isRefresh: Boolean, isFirstLoad: Boolean,
                recentId: String?, data: List<ArticleListWarpBean>, transformer: (ArticleListWarpBean) -> String?
            ): ArticleListContract.LoadStrategyParams {
                // A first load sends no id with SMALLER_OR_EQUAL. A refresh sends the first row's
                // id with BIGGER, and loading more sends the last row's id with SMALLER. When
                // there are no rows, the id is null. The order type is always 1.
                val (id, type) = if (isFirstLoad) {
                    null to ArticleListContract.RangeType.SMALLER_OR_EQUAL
                } else if (isRefresh) {
                    data.firstOrNull()?.let(transformer) to ArticleListContract.RangeType.BIGGER
                } else {
                    data.lastOrNull()?.let(transformer) to ArticleListContract.RangeType.SMALLER
                }
                return ArticleListContract.LoadStrategyParams(id, type, 1)

            }

            override fun getRequestParams(
                recentId: String?,
                data: List<ArticleListWarpBean>
            ): ArticleListContract.LoadStrategyParams {
                // Ignores both arguments and always returns a null id with SMALLER_OR_EQUAL.
                return ArticleListContract.LoadStrategyParams(null, ArticleListContract.RangeType.SMALLER_OR_EQUAL)
            }
        }
    }
}
