/*
 * Shows a column's article list and lets users who are not students switch into a batch mode where
 * they select articles and assign them, with the presenter making the decisions and calling back
 * into this activity's view methods. initView first reads the launch extras through handleBundle;
 * if any are missing, it finishes at once and nothing else runs. Load results, batch-mode toggles
 * and item taps all go to the presenter with the current count and mode, and it drives the bottom
 * bar, the selected count and the button states. The search box and the jump buttons (top, bottom,
 * recent) each trigger a reload through resetRefresh. An EventBus save event clears the
 * selections.
 */
package com.xh.article.article.ui.impl

import android.content.Intent
import android.view.View
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.RecyclerView

import com.appgole.analytics.EventService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.xh.article.R
import com.xh.article.article.adapter.BatchAssignAdapter
import com.xh.article.article.bean.ColumnEntity
import com.xh.article.article.contract.ArticleListContract
import com.xh.article.article.presenter.impl.BatchAssignPresenter
import com.xh.article.bean.ArticleListWarpBean
import com.xh.common.base.BaseListActivity
import com.xh.common.evenbus.event.MessageEvent
import com.xh.common.help.EmptyViewHelper
import com.xh.common.help.ViewAnimHelper
import com.xh.common.util.UserInfoUtil
import com.xh.common.view.SearchSimpleView
import com.xh.common.view.empty.SimpleEmptyView
import com.xh.tingsd.commoncore.help.MessageHelper
import com.xh.xhcore.common.util.DensityUtil

import kotlinx.android.synthetic.main.activity_batch_assign.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatchAssignActivity : BaseListActivity<ArticleListWarpBean, ArticleListContract.View,
        BatchAssignPresenter, BatchAssignAdapter>(), ArticleListContract.View, BaseQuickAdapter.OnItemClickListener, SearchSimpleView.CallBack {

    /**
     * info and type are lateinit and are only set in handleBundle, so nothing may read them after
     * handleBundle has failed; createAdapter reads info.
     */
    private lateinit var info: ColumnEntity
    private lateinit var type: Type
    /**
     * Stays empty when the intent was built by a newIntent overload that takes no tag, because
     * those pass "".
     */
    private var tagCode = ""
    /**
     * The last submitted query, returned by getSearchContent; it is cleared when search mode is
     * switched off.
     */
    private var searchContent = ""

    enum class Type {
        MEIWEN, SERIAL
    }

    override fun initView() {
        val errorMsg = handleBundle()
        // Returning here skips the presenter setup and super.initView, and wrongData finishes the
        // activity.
        if (errorMsg.isNotBlank()) return wrongData(errorMsg)
        presenter.initColumnInfo(info, type, tagCode)
        super.initView()
        changeTitle(info.name ?: "")
        if (!UserInfoUtil.isStudent()) showRightView("批量布置")

        // The search box is only shown for MEIWEN columns that are not new-article columns
        val showSearch = if (type == Type.MEIWEN && !info.isNewArticle()) {
            true
        } else {
            false
        }
        initSearchView(showSearch)
        presenter.buildBottomUi()

        // Decided once here; updateDirectView also does nothing when the presenter reports false,
        // so the jump view never animates in that case.
        directView.visibility = if (presenter.isShowDirectView()) View.VISIBLE else View.GONE
    }

    override fun initPresenter(): BatchAssignPresenter {
        return BatchAssignPresenter()
    }

    override fun createAdapter(): BatchAssignAdapter {
        return BatchAssignAdapter(this, info).apply {
            setOnItemClickListener(this@BatchAssignActivity)
        }
    }

    override fun addListener() {
        super.addListener()
        addSnakeClickListener(
                com.xh.aartunc.R.id.tv_assignment,
                com.xh.aartunc.R.id.tv_assignment_read
        )
        addSnakeClickListener(
                R.id.topView,
                R.id.bottomView,
                R.id.airplaneView
        )
        search_view.callBack = this

        getRecyclerView()?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any scroll turns off needAnim, so later calls to showBottomUi and
                    // hideBottomUi return early from startAnim without sliding.
                    this@BatchAssignActivity.adapter.needAnim = false
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The jump view slides in when scrolling stops and slides out while the list
                    // is moving.
                    updateDirectView(newState == RecyclerView.SCROLL_STATE_IDLE)
                }
            })
        }
    }

    override fun isSearch(): Boolean {
        // Search counts only when the box is visible and in search model; for SERIAL or
        // new-article columns it is hidden, so this is always false.
        return search_view.visibility == View.VISIBLE && search_view.model
    }

    override fun getSearchContent(): String {
        return searchContent
    }

    override fun onRightView() {
        presenter.onRightItemClick(adapter.isBatchAssign())
    }

    override fun initRightCancelView() {
        changeRightText("批量布置")
        adapter.initBatchAssign(false)
        hideBottomUi()
    }

    override fun initRightBatchAssignView() {
        // Batch mode needs at least one loaded article; with an empty list the user only sees a
        // toast and the mode stays unchanged.
        if (adapter.data.size > 0) {
            changeRightText("取消")
            adapter.initBatchAssign(true)
            presenter.initBottomUi(adapter.data.size, true)
        } else {
            MessageHelper.showToast("当前列表暂无数据，无法进入批量布置")
        }
    }

    override val currentData: List<ArticleListWarpBean>
        get() = adapter.data

    override fun onViewClick(v: View, viewId: Int) {
        when (viewId) {
            R.id.airplaneView -> {
                changeLoadStrategy(ArticleListContract.LoadStrategy.RECENT)
            }
            R.id.bottomView -> {
                changeLoadStrategy(ArticleListContract.LoadStrategy.BOTTOM)
            }
            R.id.topView -> {
                changeLoadStrategy(ArticleListContract.LoadStrategy.TOP)
            }
            com.xh.aartunc.R.id.tv_assignment -> {
                presenter.onAssignmentItemClick()
            }
            com.xh.aartunc.R.id.tv_assignment_read -> {
                presenter.onAssignmentReadItemClick()
            }
        }
    }

    private fun handleBundle(): String {
        // Returns "" on success or a short reason on failure. Example: if the column is present
        // but the type is missing, it returns "type = null" and neither info nor type is assigned.
        intent.extras?.apply {
            tagCode = getString(EXTRA_TAG_CODE, "")
            val entity = getSerializable(EXTRA_COLUMN_INFO) as? ColumnEntity ?: return "ColumnEntity = null"
            val columnType = getSerializable(EXTRA_TYPE) as? Type ?: return "type = null"
            info = entity
            type = columnType
        } ?: return "bundle = null"
        return ""
    }

    private fun wrongData(errorMsg: String) {
        showToast("展示无法查看")
        // Reports the failure reason together with the raw extras before closing.
        EventService.customEvent(5, "bundle = ${intent.extras} $errorMsg")
        finish()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Passes the presenter the whole loaded list, the tapped position and the current batch
        // mode.
        presenter.onItemClick(this.adapter.data as ArrayList<ArticleListWarpBean>, position, this.adapter.isBatchAssign())
    }

    override fun refreshItem(position: Int) {
        // Also turns off needAnim, so the bottom bar does not slide on its next show or hide.
        adapter.needAnim = false
        adapter.notifyItemChanged(position)
    }

    override fun dataLoadSuccess(list: ArrayList<ArticleListWarpBean>, autoFinish: Boolean) {
        super.dataLoadSuccess(list, autoFinish)
        // The bottom bar is rebuilt from the current item count and mode after every load.
        presenter.initBottomUi(adapter.data.size, adapter.isBatchAssign())
    }

    override fun dataLoadFailure(errorMsg: String, autoFinish: Boolean) {
        super.dataLoadFailure(errorMsg, autoFinish)
        // On failure the bar is rebuilt too, so it keeps matching whatever data is still shown.
        presenter.initBottomUi(adapter.data.size, adapter.isBatchAssign())
    }

    override fun showBottomUi() {
        cons_bottom.visibility = View.VISIBLE

        startAnim(cons_bottom, true)
    }

    override fun hideBottomUi() {
        cons_bottom.visibility = View.GONE

        startAnim(cons_bottom, false)
    }

    override fun showUnKnowMsg(position: Int, size: Int) {
        MessageHelper.showToast("未知的错误 position = $position  size = $size" )
    }

    override fun refreshBottomCountView(checkCount: Int) {
        tv_read_count.text = "已选${checkCount}篇"
    }

    override fun btnEnabled() {
        tv_assignment.isEnabled = true
        tv_assignment.isClickable = true
        tv_assignment_read.isEnabled = true
        tv_assignment_read.isClickable = true
    }

    override fun btnNoEnabled() {
        tv_assignment.isEnabled = false
        tv_assignment.isClickable = false
        tv_assignment_read.isEnabled = false
        tv_assignment_read.isClickable = false
    }

    override fun onSearch(input: String) {
        searchContent = input
        // The reload picks up the new query through getSearchContent.
        resetRefresh()
    }

    override fun onModelChange(model: Boolean): Boolean {
        // Leaving search mode clears the query, marks the next load as the first one and reloads
        // the full list.
        if (!model) {
            searchContent = ""
            presenter.setFirst(true)
            resetRefresh()
        }
        changeEmptyView(model)
        // The jump view hides while searching and returns when search mode ends; the method always
        // returns true.
        updateDirectView(!model)
        return true
    }

    private fun updateDirectView(show: Boolean) {
        if (!presenter.isShowDirectView()) {
            return
        }
        // Slides the jump view sideways by 300dp over 200 ms.
        ViewAnimHelper.translationX(ViewAnimHelper.TranslationXModel.LEFT_TO_RIGHT,
                show, directView, DensityUtil.dp2px(300f).toFloat(), 200)
    }

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_TAG_CODE = "EXTRA_TAG_CODE"
        private const val EXTRA_COLUMN_INFO = "EXTRA_COLUMN_INFO"

        @JvmStatic
        fun newIntent(entity: ColumnEntity): Intent = newIntent(Type.MEIWEN, entity)

        @JvmStatic
        fun newIntent(type: Type, entity: ColumnEntity): Intent = newIntent(type, "", entity)


        @JvmStatic
        fun newIntent(type: Type, tagCode: String, column: ColumnEntity): Intent {
            return Intent().apply {
                // Targets the component by package name and class name rather than by a Context.
                setClassName("com.xh.aartunc", BatchAssignActivity::class.java.name)
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_TAG_CODE, tagCode)
                putExtra(EXTRA_COLUMN_INFO, column)
            }
        }
    }

    override fun getEmptyView(): View {
        return articleEmptyView
    }

    /**
     * Lazy, so one empty view is created and reused; changeEmptyView changes its image and text in
     * place.
     */
    private val articleEmptyView: SimpleEmptyView by lazy { EmptyViewHelper.articleEmptyView(this) }

    override fun getLayoutResId(): Int {
        return R.layout.activity_batch_assign
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getInputContent(): String {
        return search_view.searchInputEt.text.toString()
    }

    override fun showNoArticleCheckMsg() {
        MessageHelper.showToast("请选择文章")
    }

    private fun initSearchView(show: Boolean) {
        if (show) {
            search_view.searchInputEt.hint = "按标题搜索"
            search_view.visibility = View.VISIBLE
        } else {
            search_view.visibility = View.GONE
        }
    }

    /**
     * Skipped once needAnim is false. With animModel true, the view moves from dp_64 pixels down
     * back to its place; with false, it moves from its place down by that amount. fillAfter keeps
     * the end position.
     */
    private fun startAnim(view: View, animModel: Boolean) {
        if (!adapter.needAnim) {
            return
        }
        val distance = resources.getDimensionPixelSize(R.dimen.dp_64)
        val translateAnimation = TranslateAnimation(0f, 0f, if (animModel) distance.toFloat() else 0f,
                if (animModel) 0f else distance.toFloat())
        translateAnimation.fillAfter = true
        translateAnimation.isFillEnabled = true
        translateAnimation.duration = 300
        view.startAnimation(translateAnimation)
        translateAnimation.startNow()
    }

    private fun changeLoadStrategy(strategy: ArticleListContract.LoadStrategy) {
        // Strategy changes are ignored during search and are only allowed while no refresh is
        // running.
        if (isSearch()) return
        if (getSmartRefresh().state == RefreshState.None) {
            // The first-load flag is reset before the strategy is swapped, so the reload starts
            // fresh under the new strategy.
            presenter.setFirst(true)
            presenter.changeLoadStrategy(strategy)
            resetRefresh()
        } else {
            MessageHelper.showToast("有请求进行中，请稍候再试")
        }
    }

    private fun changeEmptyView(isInput: Boolean) {
        // Turns off the adapter's own empty view and, when there are no items, drops the footers
        // before the shared empty view is switched between its search and no-articles looks.
        adapter.isUseEmpty(false)
        if (adapter.data.size == 0) adapter.removeAllFooterView()
        (getEmptyView() as? SimpleEmptyView)?.apply {
            setSrc(if (isInput) R.mipmap.empty_bg4 else R.mipmap.empty_bg1)
            setMsg(if (isInput) R.string.no_search else R.string.noarticles)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(messageEvent: MessageEvent) {
        // After a save, the presenter is told first. In batch mode the presenter resets its
        // selection and each item's select flag is cleared; the full redraw runs in every case.
        if (messageEvent.message == "SAVE_TASK_SUCCESS") {
            //保存成功
            presenter.pushSuccess()
            if (adapter.isBatchAssign()) {
                presenter.resetCheck(adapter.isBatchAssign(), adapter.data)
                adapter.data.forEach {
                    it.select = false
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
