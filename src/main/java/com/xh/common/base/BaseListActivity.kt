/*
 * Builds a paged, pull-to-refresh list screen on the header activity by handing all list state to
 * one RecyclerDelegateImpl. initView binds the listener, divider, empty and no-more views, layout
 * manager and enable flags, then the refresh layout and the RecyclerView with the lazily created
 * adapter. When the delegate needs data, LoadRefreshListener calls startLoadNetWorkData, which
 * asks the presenter; results come back through the dataLoad methods, which forward to the load
 * methods and so to the delegate. Subclasses supply createAdapter and may override the open
 * layout, flag and view members.
 */
package com.xh.common.base

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xh.aartunc.R
import com.xh.common.help.EmptyViewHelper
import com.xh.common.widget.RecyclerItemDecoration
import java.util.ArrayList

/**
 * 结合BaseList结合封装的功能实现对多套列表的展示
 */
abstract class BaseListActivity<M, V : IBaseListView<M>, T : BaseListPresenter<V, M>, A : BaseQuickAdapter<M, BaseViewHolder>> : BaseHeaderActivity<V, T>(), IBaseListView<M>, RecyclerDelegate<M> {

    /**
     * Holds all list state; each list interface method in this class forwards here unchanged.
     */
    private val recyclerDelegate = RecyclerDelegateImpl<M>()
    override fun getLayoutResId(): Int {
        return R.layout.common_activity_refresh_recycler
    }

    /**
     * The default is a vertical list; override to change how items are laid out.
     */
    protected open fun getLayoutManger(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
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

    override fun refreshListNoAnimation() {
        recyclerDelegate.refreshListNoAnimation()
    }

    override fun resetRefresh() {
        recyclerDelegate.resetRefresh()
    }

    /**
     * 是否支持加载更多的功能
     * true：支持
     * false：不支持的
     */
    protected open val enabledLoadMore: Boolean by lazy {
        true
    }

    /**
     * 是否支持刷新的功能
     * true：支持
     * false：不支持
     */
    protected open val enabledRefresh: Boolean by lazy {
        true
    }

    /**
     * @return 返回列表的分割线
     */
    protected open val itemDecorations: RecyclerView.ItemDecoration by lazy {
        // If the drawable cannot be loaded, the decoration is still returned, just without a
        // drawable set.
        val drawable = ContextCompat.getDrawable(this, R.drawable.shape_recycler_divider)
        RecyclerItemDecoration(this@BaseListActivity).apply {
            drawable?.run {
                setDrawable(this)
            }
        }
    }


    protected open fun getEmptyView(): View {
        return EmptyViewHelper.dataEmptyView(this)
    }

    protected open val noMoreView: View by lazy {
        // Inflated without a parent, so layout attributes on the footer's root in the XML are not
        // applied.
        LayoutInflater.from(this).inflate(R.layout.common_recycler_footer, null)
    }

    override fun initView() {
        super.initView()
        // Each open member is read once here, so an override only affects the list through the
        // value it returns at this point.
        bindListener(LoadRefreshListener())
        bindItemDecoration(itemDecorations)
        bindEmptyView(getEmptyView())
        bindNoMoreView(noMoreView)
        bindLayoutManager(getLayoutManger())
        bindEnabledLoadMore(enabledLoadMore)
        bindEnabledRefresh(enabledRefresh)
        // These ids come from com.xh.article.R, while the layout comes from com.xh.aartunc.R.
        val refresh = findViewById<SmartRefreshLayout>(com.xh.article.R.id.smart_refresh_layout)
        bindSmartRefreshLayout(refresh)
        val recycler = findViewById<RecyclerView>(com.xh.article.R.id.recycler_view)
        bindRecyclerView(recycler, adapter)
    }

    /**
     * 创建该列表适配器
     *
     * @return 返回该列表的适配器
     */
    protected abstract fun createAdapter(): A

    /**
     * The first access, in initView, calls createAdapter; the same instance is reused afterwards,
     * so createAdapter runs once per activity.
     */
    protected val adapter: A by lazy {
        createAdapter()
    }

    open fun startLoadNetWorkData(isRefresh: Boolean, currentPage: Int, pageSize: Int) {
        // The presenter fetches the page and reports back through the dataLoad methods below.
        presenter.startLoadNetWorkData(isRefresh, currentPage, pageSize)
    }


    override fun dataLoadFailure(errorMsg: String, autoFinish: Boolean) {
        // Presenter callbacks go through the overridable load methods, so a subclass overriding
        // loadSuccess or loadFailure also sees presenter results.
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

    private inner class LoadRefreshListener : RecyclerDelegateImpl.OnLoadRefreshListener {
        /**
         * Invoked by the delegate when a refresh or next page is needed; it goes through the open
         * startLoadNetWorkData so subclasses can change the request.
         */
        override fun startLoadData(isRefresh: Boolean, currentPage: Int, pageSize: Int) {
            startLoadNetWorkData(isRefresh, currentPage, pageSize)
        }
    }

    override fun bindAdapter(adapter: BaseQuickAdapter<M, BaseViewHolder>) {
        // initView never calls this; the adapter reaches the delegate through bindRecyclerView
        // instead.
        recyclerDelegate.bindAdapter(adapter)
    }

    override fun bindEmptyView(view: View) {
        recyclerDelegate.bindEmptyView(view)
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

    override fun bindNoMoreView(view: View) {
        recyclerDelegate.bindNoMoreView(view)
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: BaseQuickAdapter<M, BaseViewHolder>) {
        recyclerDelegate.bindRecyclerView(recyclerView, adapter)
    }

    override fun bindSmartRefreshLayout(refreshLayout: SmartRefreshLayout) {
        recyclerDelegate.bindSmartRefreshLayout(refreshLayout)
    }

    protected fun getRecyclerView(): RecyclerView? {
        return findViewById(com.xh.article.R.id.recycler_view)
    }

    protected fun getSmartRefresh(): SmartRefreshLayout {
        // Unlike getRecyclerView, the return type is non-null, so this fails instead of returning
        // null when the layout lacks this id.
        return findViewById(com.xh.article.R.id.smart_refresh_layout)
    }

}
