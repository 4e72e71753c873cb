package com.xh.common.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.ArrayList

/**
 * Recycler代理抽象
 */
interface RecyclerDelegate<M> {


    /**
     * 绑定RecyclerView
     *
     * @param recyclerView
     * @param adapter
     */
    fun bindRecyclerView(recyclerView: RecyclerView, adapter: BaseQuickAdapter<M, BaseViewHolder>)

    /**
     * 绑定适配器
     *
     * @param adapter
     */
    fun bindAdapter(adapter: BaseQuickAdapter<M, BaseViewHolder>)

    /**
     * 绑定Refresh
     *
     * @param refreshLayout
     */
    fun bindSmartRefreshLayout(refreshLayout: SmartRefreshLayout)

    /**
     * 绑定监听
     *
     * @param listener
     */
    fun bindListener(listener: RecyclerDelegateImpl.OnLoadRefreshListener)

    /**
     * 绑定 LayoutManager
     *
     * @param manager
     */
    fun bindLayoutManager(manager: RecyclerView.LayoutManager)

    /**
     * 绑定 Item 装饰
     *
     * @param itemDecoration
     */
    fun bindItemDecoration(itemDecoration: RecyclerView.ItemDecoration?)

    /**
     * 绑定空布局
     *
     * @param emptyView
     */
    fun bindEmptyView(emptyView: View)

    /**
     * 绑定没有更多数据
     *
     * @param noMoreView
     */
    fun bindNoMoreView(noMoreView: View)


    /**
     * 绑定 加载更多
     *
     * @param enabledLoadMore
     */
    fun bindEnabledLoadMore(enabledLoadMore: Boolean)

    /**
     * 绑定 刷新
     *
     * @param enabledRefresh
     */
    fun bindEnabledRefresh(enabledRefresh: Boolean)

    /**
     * 是否刷新
     */
    fun isRefresh(): Boolean

    /**
     * 加载列表
     */
    fun loadData(isRefresh: Boolean, currentPage: Int)

    /**
     * 数据加载成功
     *
     * @param list 数据
     */
    fun loadSuccess(list: ArrayList<M>, autoFinish: Boolean = true)

    /**
     * 数据加载失败
     *
     * @param errorMsg 　错误信息
     */
    fun loadFailure(errorMsg: String, autoFinish: Boolean = true)

    /**
     * 数据轮播加载成功
     *
     * @param list 数据
     */
    fun loadTurningSuccess(list: ArrayList<M>, first: Boolean)

    /**
     * 数据轮播加载失败
     *
     * @param first 　是否是第一次加载
     */
    fun loadTurningFailure(first: Boolean)

    /**
     * 刷新列表
     */
    fun resetRefresh()

    /**
     * 无动画刷新
     */
    fun refreshListNoAnimation()

}
