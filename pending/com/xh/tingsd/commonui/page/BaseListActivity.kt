/*
 * An abstract activity for paged lists that forwards every RecyclerDelegate call to one
 * RecyclerDelegateImpl, so the list behaviour lives in that delegate. initView passes the delegate
 * the settings subclasses may override, then binds the RecyclerView with the adapter last. When
 * the delegate asks for a page through the inner listener, the request goes to
 * startLoadNetWorkData and then to the presenter. The presenter's results come back through the
 * dataLoad callbacks, which hand them to the matching load methods of the delegate. Subclasses
 * must supply createAdapter.
 */
package com.xh.tingsd.commonui.page

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xh.tingsd.commonui.R
import com.xh.tingsd.commonui.base.BaseUiActivity
import java.util.ArrayList

/**
 * 通用的列表页面
 * <M>数据源类型
 * <V> 列表业务View
 * <T> BaseListPresenter
 * <A> Adapter
 */
abstract class BaseListActivity<M, V : IBaseListView<M>, T : BaseListPresenter<V, M>, A : BaseQuickAdapter<M, BaseViewHolder>>
    : BaseUiActivity<V, T>(), IBaseListView<M>, RecyclerDelegate<M> {

    /**
     * There is one delegate per activity, and it holds the list state, so every override below
     * routes to this same instance.
     */
    private val recyclerDelegate = RecyclerDelegateImpl<M>()

    protected open var itemDecorations: RecyclerView.ItemDecoration? = null

    protected open var emptyView: View? = null

    protected open val enabledLoadMore:Boolean by lazy { true }

    protected open val enabledRefresh:Boolean by lazy { true }

    /**
     * The footer is inflated with no parent, so the layout params of its root element are not
     * applied; lazy delays inflation until initView reads it.
     */
    protected open val noMoreView: View by lazy { LayoutInflater.from(this).inflate(R.layout.common_ui_recycler_footer, null) }

    /**
     * Lazy, so createAdapter runs once and the same adapter instance is the one passed to
     * bindRecyclerView.
     */
    protected val adapter by lazy { createAdapter() }

    protected abstract fun createAdapter():A

    /**
     * Each read builds a new LinearLayoutManager, and initView reads it once.
     */
    protected open val layoutManger: RecyclerView.LayoutManager
        get() = LinearLayoutManager(this)

    /**
     * The activity's layout must contain a view with this id; it is looked up again on each read.
     */
    protected open val recyclerView: RecyclerView
        get() = findViewById(R.id.recycler_view)

    protected open val smartRefresh: SmartRefreshLayout
        get() = findViewById(R.id.smart_refresh_layout)

    /**
     * Routes the delegate's load requests through the activity, so an override of
     * startLoadNetWorkData also applies to refresh and load-more.
     */
    private inner class LoadRefreshListener:RecyclerDelegateImpl.OnLoadRefreshListener{
        override fun startLoadData(isRefresh: Boolean, currentPage: Int, pageSize: Int) {
            this@BaseListActivity.startLoadNetWorkData(isRefresh, currentPage, pageSize)
        }
    }

    /**
     * Subclasses that override initView must call super, or nothing is bound to the delegate.
     */
    @CallSuper
    override fun initView() {
        bindListener(LoadRefreshListener())
        bindItemDecoration(this.itemDecorations)
        // The local copy allows a smart cast of the open mutable property; a null empty view is
        // not bound at all.
        val emptyView = this.emptyView
        if(emptyView != null){
            bindEmptyView(emptyView)
        }
        bindNoMoreView(this.noMoreView)
        bindLayoutManager(this.layoutManger)
        bindEnabledLoadMore(this.enabledLoadMore)
        bindEnabledRefresh(this.enabledRefresh)
        bindSmartRefreshLayout(this.smartRefresh)
        bindRecyclerView(recyclerView, this.adapter)
    }

    /**
     * These four presenter callbacks map one-to-one onto the delegate's load methods.
     */
    override fun dataLoadFailure(errorMsg: String, autoFinish: Boolean) {
        loadFailure(errorMsg, autoFinish)
    }

    override fun dataLoadSuccess(list: ArrayList<M>, autoFinish: Boolean) {
        loadSuccess(list, autoFinish)
    }

    override fun dataLoadTurningSuccess(list: ArrayList<M>, first: Boolean) {
        loadTurningSuccess(list, first)
    }

    override fun dataLoadTurningFailure(first: Boolean) {
        loadTurningFailure(first)
    }

    /**
     * By default the page request is passed unchanged to the presenter.
     */
    open fun startLoadNetWorkData(isRefresh: Boolean, currentPage: Int, pageSize: Int) {
        presenter.startLoadNetWorkData(isRefresh, currentPage, pageSize)
    }


    override fun bindAdapter(adapter: BaseQuickAdapter<M, BaseViewHolder>) {
        recyclerDelegate.bindAdapter(adapter)
    }

    override fun bindEmptyView(emptyView: View) {
        recyclerDelegate.bindEmptyView(emptyView)
    }

    override fun bindEnabledLoadMore(enabled: Boolean) {
        recyclerDelegate.bindEnabledLoadMore(enabled)
    }

    override fun bindEnabledRefresh(enabled: Boolean) {
        recyclerDelegate.bindEnabledRefresh(enabled)
    }

    override fun bindItemDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
        recyclerDelegate.bindItemDecoration(itemDecoration)
    }

    override fun bindLayoutManager(manager: RecyclerView.LayoutManager) {
        recyclerDelegate.bindLayoutManager(manager)
    }

    override fun bindListener(listener: RecyclerDelegateImpl.OnLoadRefreshListener) {
        recyclerDelegate.bindListener(listener)
    }

    override fun bindNoMoreView(noMoreView: View) {
        recyclerDelegate.bindNoMoreView(noMoreView)
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: BaseQuickAdapter<M, BaseViewHolder>) {
        recyclerDelegate.bindRecyclerView(recyclerView, adapter)
    }

    override fun bindSmartRefreshLayout(refreshLayout: SmartRefreshLayout) {
        recyclerDelegate.bindSmartRefreshLayout(refreshLayout)
    }

    override fun isRefresh(): Boolean {
        return recyclerDelegate.isRefresh()
    }

    override fun loadData(isRefresh: Boolean, currentPage: Int) {
        recyclerDelegate.loadData(isRefresh, currentPage)
    }

    override fun loadFailure(errorMsg: String, autoFinish: Boolean) {
        recyclerDelegate.loadFailure(errorMsg, autoFinish)
    }

    override fun loadSuccess(list: ArrayList<M>, autoFinish: Boolean) {
        recyclerDelegate.loadSuccess(list, autoFinish)
    }

    override fun loadTurningFailure(first: Boolean) {
        recyclerDelegate.loadTurningFailure(first)
    }

    override fun loadTurningSuccess(list: ArrayList<M>, first: Boolean) {
        recyclerDelegate.loadTurningSuccess(list, first)
    }

    override fun resetRefresh() {
        recyclerDelegate.resetRefresh()
    }
}
