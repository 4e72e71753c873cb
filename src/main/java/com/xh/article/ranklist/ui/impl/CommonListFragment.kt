/*
 * Base for the personal ranking lists. initView builds a vertical RecyclerView, asks the subclass
 * for its adapter, and wires load-more only when getEnableLoadMore is true. mData holds the rows
 * for subclasses to fill. onLoadMoreRequested does nothing here, so a subclass that enables
 * load-more has to override it to fetch more rows.
 */
package com.xh.article.ranklist.ui.impl

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xh.article.R
import com.xh.article.ranklist.adpater.CommonListAdapter
import com.xh.article.ranklist.presenter.impl.CommonListPresenter
import com.xh.article.ranklist.ui.ICommonListView
import com.xh.common.base.BaseFragment

/**
 * 个人排行页的列表基类：T 为接口返回的整页数据，R1 为一行；子类给出适配器、解析后的展示与分页请求。
 */
abstract class CommonListFragment<T, R1> : BaseFragment<ICommonListView<T>, CommonListPresenter<T>>(),
    ICommonListView<T?>, BaseQuickAdapter.RequestLoadMoreListener {

    protected val mData: MutableList<R1> = ArrayList()

    protected lateinit var mAdapter: CommonListAdapter<R1>

    abstract fun getListAdapter(): CommonListAdapter<R1>

    /**
     * 是否可上拉加载更多
     */
    open fun getEnableLoadMore(): Boolean = false

    override fun layoutId(): Int = R.layout.fragment_common_list

    override fun initView() {
        // The !! throws if the layout has no view with the recyclerview id.
        val recyclerView = mRootView.findViewById<RecyclerView>(R.id.recyclerview)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = getListAdapter()
        recyclerView.adapter = mAdapter
        if (getEnableLoadMore()) {
            mAdapter.setOnLoadMoreListener(this, recyclerView)
        }
        // This is also called with false, so load-more stays off unless the subclass opts in.
        mAdapter.setEnableLoadMore(getEnableLoadMore())
    }

    override fun onLoadMoreRequested() {
    }
}
