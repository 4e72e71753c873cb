/*
 * Drives a paged list inside a SmartRefreshLayout. Pull-to-refresh restarts at page 0 and
 * load-more moves to the next page, and both ask the bound OnLoadRefreshListener for data with a
 * page size of 10. Bind the views, decoration, layout manager and flags first, then the refresh
 * layout, then the RecyclerView, because the later binds read the earlier fields. Results come
 * back through loadSuccess/loadFailure or the turning variants. These use the shared status field
 * to replace or append adapter data, then finish the refresh or load-more animation and show or
 * hide the no-more footer.
 */
package com.xh.common.base

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Registers itself as the refresh layout's listener, so the layout's gestures reach onRefresh and
 * onLoadMore below.
 */
class RecyclerDelegateImpl<M> : RecyclerDelegate<M>, OnRefreshLoadMoreListener {
    /**
     * If this is never bound, loadData requests nothing, so no result arrives to finish a running
     * refresh or load-more.
     */
    private var listener: OnLoadRefreshListener? = null
    /** 空数据View */
    private var emptyView: View? = null
    /** 已加载全部 */
    private var noMoreView: View? = null
    /** 间隔样式 */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /** 布局管理类 */
    private var layoutManager: RecyclerView.LayoutManager? = null
    /** 是否可以上拉 */
    private var enabledLoadMore = true
    /** 是否可以下拉 */
    private var enabledRefresh = true
    /** 刷新组件 */
    private var refreshLayout: SmartRefreshLayout? = null
    /** 适配器 */
    private var adapter: BaseQuickAdapter<M, BaseViewHolder>? = null
    /** 当前页码 */
    private var currentPage = 0
    /** 当前条数 */
    private val pageSize = 10

    /** -1:初始化状态;  0:刷新状态;  1:加载状态 */
    private var status = -1


    override fun bindListener(listener: OnLoadRefreshListener) {
        this.listener = listener
    }

    override fun bindEmptyView(emptyView: View) {
        this.emptyView = emptyView
    }

    override fun bindNoMoreView(noMoreView: View) {
        this.noMoreView = noMoreView
    }

    override fun bindItemDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
        this.itemDecoration = itemDecoration
    }

    override fun bindLayoutManager(manager: RecyclerView.LayoutManager) {
        this.layoutManager = manager
    }

    override fun bindEnabledLoadMore(enabledLoadMore: Boolean) {
        this.enabledLoadMore = enabledLoadMore
    }

    override fun bindEnabledRefresh(enabledRefresh: Boolean) {
        this.enabledRefresh = enabledRefresh
    }

    override fun bindSmartRefreshLayout(refreshLayout: SmartRefreshLayout) {
        this.refreshLayout = refreshLayout
        // The flags are copied only at this point, so calls to bindEnabledLoadMore or
        // bindEnabledRefresh after this bind never reach the layout.
        refreshLayout.setEnableLoadMore(enabledLoadMore)
        refreshLayout.setEnableRefresh(enabledRefresh)
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        // Load-more stays off while the list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun bindAdapter(adapter: BaseQuickAdapter<M, BaseViewHolder>) {
        this.adapter = adapter
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: BaseQuickAdapter<M, BaseViewHolder>) {
        this.adapter = adapter
        // The empty view is attached but hidden, so it cannot show before the first result. Every
        // load callback turns it back on.
        adapter.emptyView = emptyView
        adapter.isUseEmpty(false)
        itemDecoration?.apply {
            recyclerView.addItemDecoration(this)
        }
        layoutManager?.apply {
            recyclerView.layoutManager = this
        }
        adapter.bindToRecyclerView(recyclerView)
        // This runs autoRefresh on the refresh layout, which does nothing if
        // bindSmartRefreshLayout was not called first.
        resetRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        status = 1
        // The page advances before the request is sent, and loadFailure rolls it back. For
        // example, if page 2 fails, currentPage returns to 1, so the next load-more asks for 2
        // again.
        currentPage++
        loadData(false, currentPage)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        status = 0
        currentPage = 0
        loadData(true, 0)
    }

    override fun loadSuccess(list: ArrayList<M>, autoFinish: Boolean) {
        adapter?.isUseEmpty(true)
        // Any status other than 0 appends, including the initial -1.
        if (status != 0) {
            adapter?.addData(list)
        } else {
            adapter?.setNewData(list)
        }
        if (autoFinish) {
            refreshLayoutStatus(list)
        }
    }

    override fun loadFailure(errorMsg: String, autoFinish: Boolean) {
        adapter?.isUseEmpty(true)
        if (status != 0) {
            // This rollback also runs when status is -1, so currentPage goes from 0 to -1.
            currentPage--
        } else {
            // A failed refresh clears the list, which lets the empty view appear.
            adapter?.setNewData(null)
        }
        if (autoFinish) {
            refreshLayoutErrorStatus()
        }
    }

    override fun loadTurningSuccess(list: ArrayList<M>, first: Boolean) {
        adapter?.isUseEmpty(true)
        if (isRefresh()) {
            if (first) {
                adapter?.setNewData(list)
            } else {
                // Refresh chunks after the first are inserted at index 0, so they appear above the
                // rows already shown.
                adapter?.addData(0, list)
            }
        } else {
            adapter?.addData(list)
        }
        if (first) {
            scrollToTop()
        }
        refreshTurningLayoutStatus(list, first)
    }

    private fun scrollToTop() {
        try {
            layoutManager?.apply {
                // An offset of 0 pins item 0 to the top edge. Other managers only make it visible.
                if (this is LinearLayoutManager){
                    scrollToPositionWithOffset(0, 0)
                }else{
                    scrollToPosition(0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadTurningFailure(first: Boolean) {
        adapter?.isUseEmpty(true)
        // Only a failure of the first refresh chunk clears the list.
        if (isRefresh() && first) {
            adapter?.setNewData(null)
        }
        refreshLayout?.apply {
            if (isRefresh()) {
                finishRefresh()
                // Resetting the no-more state turns load-more back on after an earlier last page.
                resetNoMoreData()
            } else {
                finishLoadMore()
            }
        }
    }

    /**
     * 一次加载映射刷新状态
     */
    private fun refreshTurningLayoutStatus(list: ArrayList<M>, first: Boolean) {
        if (isRefresh()) {
            // A page is treated as the last one when it is shorter than pageSize. For example, 7
            // items means no more pages, while exactly 10 means more may follow.
            val noMoreData = if (list.isEmpty()) true else list.size < pageSize
            if (noMoreData) {
                // Only the first chunk changes the footer and the no-more state. Later chunks just
                // close the refresh.
                if (first) {
                    updateNoMoreView(true)
                    refreshLayout?.finishRefreshWithNoMoreData()
                } else {
                    refreshLayout?.finishRefresh()
                }
            } else {
                if (first) {
                    updateNoMoreView(false)
                    refreshLayout?.apply {
                        finishRefresh()
                        resetNoMoreData()
                    }
                } else {
                    refreshLayout?.finishRefresh()
                }
            }
        } else {
            val noMoreData = if (list.isEmpty()) true else list.size < pageSize
            if (noMoreData) {
                updateNoMoreView(true)
                refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                updateNoMoreView(false)
                refreshLayout?.finishLoadMore()
            }
        }
    }

    /**
     * This forwards the currentPage parameter, not the field.
     */
    override fun loadData(isRefresh: Boolean, currentPage: Int) {
        listener?.apply {
            startLoadData(isRefresh, currentPage, pageSize)
        }
    }

    override fun resetRefresh() {
        refreshLayout?.autoRefresh()
    }

    /**
     * Same reset as onRefresh, but it skips autoRefresh, so no header animation starts.
     */
    override fun refreshListNoAnimation() {
        status = 0
        currentPage = 0
        loadData(true, 0)
    }

    private fun refreshLayoutStatus(list: ArrayList<M>) {
        if (status != 0) {
            val noMoreData = if (list.isEmpty()) true else list.size < pageSize
            if (noMoreData) {
                updateNoMoreView(true)
                refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                updateNoMoreView(false)
                refreshLayout?.finishLoadMore()
            }
        } else {
            val noMoreData = if (list.isEmpty()) true else list.size < pageSize
            if (noMoreData) {
                // A short refresh page marks no-more data but keeps the footer hidden. A short
                // load-more page shows the footer.
                updateNoMoreView(false)
                refreshLayout?.finishRefreshWithNoMoreData()
            } else {
                updateNoMoreView(false)
                refreshLayout?.apply {
                    finishRefresh()
                    resetNoMoreData()
                }
            }
        }
    }

    private fun refreshLayoutErrorStatus() {
        // Failure always hides the footer.
        updateNoMoreView(false)
        refreshLayout?.apply {
            if (isRefresh()) {
                finishRefresh()
            } else {
                finishLoadMore()
            }
        }
    }

    private fun updateNoMoreView(isShow: Boolean) {
        // Without a bound noMoreView, footer handling is skipped.
        noMoreView ?: return
        if (isShow) {
            // This check stops the same view from being added as a footer twice.
            if (!isAddNoMoreView()) {
                adapter?.addFooterView(noMoreView)
            }
        } else {
            if (isAddNoMoreView()) {
                adapter?.apply {
                    removeFooterView(noMoreView)
                }
            }
        }
    }

    private fun isAddNoMoreView(): Boolean {
        noMoreView ?: return false
        adapter ?: return false
        // indexOfChild returns -1 when noMoreView is not among the footer children.
        return (adapter!!.footerLayoutCount > 0 && adapter!!.footerLayout.indexOfChild(noMoreView) >= 0)
    }

    /**
     * This is true only while status is 0. The initial -1 counts as load-more, so its failure
     * calls finishLoadMore.
     */
    override fun isRefresh(): Boolean {
        return status == 0
    }

    /**
     * Receives each page request, and pageSize is always 10 from this class.
     */
    interface OnLoadRefreshListener {
        fun startLoadData(isRefresh: Boolean, currentPage: Int, pageSize: Int)
    }
}
