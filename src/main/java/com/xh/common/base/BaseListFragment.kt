/*
 * Hosts a refreshable, paged list by forwarding every RecyclerDelegate operation to a
 * RecyclerDelegateImpl it owns. In onViewCreated it first hands the delegate a listener,
 * decoration, empty and no-more views, layout manager and enable flags, then the refresh layout,
 * and last the RecyclerView with the adapter. When the delegate asks for a page, the inner
 * listener calls startLoadNetWorkData, which forwards the request to the presenter. The presenter
 * answers through the dataLoad* callbacks, which route back into the delegate's load* methods.
 * Subclasses supply the adapter and may override the open properties to change the list's setup.
 */
package com.xh.common.base

import android.content.Context
import android.os.Bundle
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
import com.xh.tingsd.commonui.base.BaseUiFragment
import java.util.ArrayList

/**
 * 刷新列表
 */
abstract class BaseListFragment<M, V : IBaseListView<M>, T : BaseListPresenter<V, M>, A : BaseQuickAdapter<M, BaseViewHolder>> : BaseUiFragment<V, T>(), IBaseListView<M>, RecyclerDelegate<M> {

    /**
     * Set in onAttach. The lazy properties below read it, so touching them before the fragment is
     * attached throws UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context
    /**
     * One delegate per fragment instance; every RecyclerDelegate method of this class forwards to
     * it.
     */
    private val delegate: RecyclerDelegateImpl<M> = RecyclerDelegateImpl()

    /**
     * Read once, in onViewCreated, and passed to the delegate; a subclass overrides it to turn
     * paging off.
     */
    protected open val enabledLoadMore: Boolean by lazy { true }

    protected open val enabledRefresh: Boolean by lazy { true }

    /**
     * Shortcut for subclasses that starts a refresh through the delegate's resetRefresh.
     */
    protected fun refreshList() {
        resetRefresh()
    }

    protected fun noAutoRefreshList() {
        refreshListNoAnimation()
    }

    /**
     * Reached only through LoadRefreshListener, with the page and size chosen by the delegate.
     * Because presenter is nullable, nothing is requested when it is absent. The presenter's
     * autoFinish default of true applies here.
     */
    protected open fun startLoadNetWorkData(isRefresh: Boolean, currentPage: Int, pageSize: Int) {
        presenter?.startLoadNetWorkData(isRefresh, currentPage, pageSize)
    }

    /**
     * Built once per fragment instance. If the divider drawable cannot be loaded, the decoration
     * keeps whatever it draws by default.
     */
    protected open val itemDecorations: RecyclerView.ItemDecoration by lazy {
        val drawable =
            ContextCompat.getDrawable(mContext, R.drawable.shape_recycler_divider)
        val recyclerItemDecoration = RecyclerItemDecoration(mContext)
        if (drawable != null) {
            recyclerItemDecoration.setDrawable(drawable)
        }
        recyclerItemDecoration
    }

    override fun layoutId(): Int {
        return R.layout.common_refresh_recycler
    }

    protected open fun getEmptyView(): View {
        return EmptyViewHelper.dataEmptyView(mContext)
    }

    /**
     * Inflated once per fragment instance and then reused, with no parent passed to the inflater.
     */
    protected open val noMoreView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.common_recycler_footer, null)
    }

    /**
     * createAdapter runs once, on first access, which happens in onViewCreated when the
     * RecyclerView is bound.
     */
    protected val adapter: A by lazy {
        createAdapter()
    }

    /**
     * 创建适配器
     *
     * @return 适配器
     */
    protected abstract fun createAdapter(): A

    /**
     * A getter rather than a lazy value, so each access builds a new LinearLayoutManager. A layout
     * manager can serve only one RecyclerView, so each view creation gets its own.
     */
    protected open val layoutManger: RecyclerView.LayoutManager
        get() = LinearLayoutManager(mContext)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must happen before onViewCreated, because the lazy views and decoration above are
        // created from this context.
        this.mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListener(LoadRefreshListener())
        bindItemDecoration(itemDecorations)
        bindEmptyView(getEmptyView())
        bindNoMoreView(noMoreView)
        bindLayoutManager(layoutManger)

        bindEnabledLoadMore(enabledLoadMore)
        bindEnabledRefresh(enabledRefresh)

        // If the layout has no view with this id, the null result passed to the non-null parameter
        // throws.
        val refreshLayout = view.findViewById<SmartRefreshLayout>(com.xh.article.R.id.smart_refresh_layout)
        bindSmartRefreshLayout(refreshLayout)

        val recyclerView = view.findViewById<RecyclerView>(com.xh.article.R.id.recycler_view)
        bindRecyclerView(recyclerView, adapter)
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: BaseQuickAdapter<M, BaseViewHolder>) {
        delegate.bindRecyclerView(recyclerView, adapter)
    }

    override fun bindAdapter(adapter: BaseQuickAdapter<M, BaseViewHolder>) {
        delegate.bindAdapter(adapter)
    }

    override fun bindSmartRefreshLayout(refreshLayout: SmartRefreshLayout) {
        delegate.bindSmartRefreshLayout(refreshLayout)
    }

    override fun bindListener(listener: RecyclerDelegateImpl.OnLoadRefreshListener) {
        delegate.bindListener(listener)
    }

    override fun bindLayoutManager(manager: RecyclerView.LayoutManager) {
        delegate.bindLayoutManager(manager)
    }

    override fun bindItemDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
        delegate.bindItemDecoration(itemDecoration)
    }

    override fun bindEmptyView(emptyView: View) {
        delegate.bindEmptyView(emptyView)
    }

    override fun bindNoMoreView(noMoreView: View) {
        delegate.bindNoMoreView(noMoreView)
    }

    override fun bindEnabledLoadMore(enabledLoadMore: Boolean) {
        delegate.bindEnabledLoadMore(enabledLoadMore)
    }

    override fun bindEnabledRefresh(enabledRefresh: Boolean) {
        delegate.bindEnabledRefresh(enabledRefresh)
    }

    override fun isRefresh(): Boolean {
        return delegate.isRefresh()
    }

    override fun loadData(isRefresh: Boolean, currentPage: Int) {
        delegate.loadData(isRefresh, currentPage)
    }

    override fun loadSuccess(list: ArrayList<M>, autoFinish: Boolean) {
        delegate.loadSuccess(list, autoFinish)
    }

    override fun loadFailure(errorMsg: String, autoFinish: Boolean) {
        delegate.loadFailure(errorMsg, autoFinish)
    }

    override fun loadTurningSuccess(list: ArrayList<M>, first: Boolean) {
        delegate.loadTurningSuccess(list, first)
    }

    override fun loadTurningFailure(first: Boolean) {
        delegate.loadTurningFailure(first)
    }

    override fun resetRefresh() {
        delegate.resetRefresh()
    }

    override fun refreshListNoAnimation() {
        delegate.refreshListNoAnimation()
    }

    /**
     * Presenter results enter here and go through this class's own load* methods, so a subclass
     * that overrides loadSuccess or loadFailure also intercepts them.
     */
    override fun dataLoadSuccess(list: ArrayList<M>, autoFinish: Boolean) {
        loadSuccess(list, autoFinish)
    }

    override fun dataLoadFailure(errorMsg: String, autoFinish: Boolean) {
        loadFailure(errorMsg, autoFinish)
    }


    override fun dataLoadTurningSuccess(list: ArrayList<M>, first: Boolean) {
        loadTurningSuccess(list, first)
    }

    override fun dataLoadTurningFailure(first: Boolean) {
        loadTurningFailure(first)
    }

    /**
     * Inner class so it can call the fragment's overridable startLoadNetWorkData.
     */
    private inner class LoadRefreshListener : RecyclerDelegateImpl.OnLoadRefreshListener {

        override fun startLoadData(isRefresh: Boolean, currentPage: Int, pageSize: Int) {
            startLoadNetWorkData(isRefresh, currentPage, pageSize)
        }
    }
}
