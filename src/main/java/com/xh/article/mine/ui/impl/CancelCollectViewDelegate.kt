/*
 * Wraps an adapter of collectibles so that tapping a cancel button sends the cancel to a
 * CancelCollectPresenter, which bindView creates. bindView must run first, because it fills the
 * lateinit view, adapter and presenter that the other methods read. On success the item is
 * removed, an empty list starts a refresh, and the stored count drops by one and is redrawn.
 * Progress, toast and failure calls go straight to the bound host view.
 */
package com.xh.article.mine.ui.impl

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xh.article.R
import com.xh.article.article.bean.Collectible
import com.xh.article.mine.presenter.impl.CancelCollectPresenter
import com.xh.article.mine.ui.ICancelCollectView
import com.xh.xhcore.common.base.IBaseView

class CancelCollectViewDelegate : ICancelCollectView {
    private var tvCount: TextView? = null
    private lateinit var view: IBaseView
    private var refreshLayout: SmartRefreshLayout? = null
    private lateinit var presenter: CancelCollectPresenter
    /**
     * -1 means no count has been set yet, and updateCollectionCount draws nothing while the value
     * is negative.
     */
    private var collectedCount = -1
    private lateinit var adapter:BaseQuickAdapter<out Collectible,out BaseViewHolder>
    private var countSuffix = ""

    override fun bindView(view: IBaseView, adapter: BaseQuickAdapter<out Collectible, out BaseViewHolder>, refreshLayout: SmartRefreshLayout?) {
        this.view = view
        presenter = CancelCollectPresenter()
        presenter.attach(this)

        this.adapter = adapter
        this.refreshLayout = refreshLayout

        // The existing listener is saved before it is replaced, so clicks on other child views
        // still reach it.
        val curOnItemChildClickListener = adapter.onItemChildClickListener
        adapter.setOnItemChildClickListener { baseQuickAdapter, v, i ->
            val item = adapter.getItem(i)
            // If there is no item at the position, the click does nothing and is not passed on
            // either.
            item?.run {
                when (v.id) {
                    R.id.tv_cancel_collect -> {
                        cancelCollect(item)
                    }
                    else -> {
                        curOnItemChildClickListener?.onItemChildClick(baseQuickAdapter, v, i)
                    }
                }
            }
        }
    }

    override fun setCollectionCount(tvCount: TextView, count: Int, countSuffix: String) {
        this.tvCount = tvCount
        this.collectedCount = count
        this.countSuffix = countSuffix
        updateCollectionCount()
    }

    override fun cancelSuccess(collectible: Collectible) {
        showToast("取消成功")
        //刷新数据
        removeCancelled(collectible)
        if (adapter.data.isEmpty()) {
            refreshLayout?.autoRefresh()
        }
        // The count drops even if the item was not found in the adapter; for example 3 becomes 2
        // and the label reads 共2篇 followed by the suffix.
        collectedCount--
        updateCollectionCount()
    }

    private fun updateCollectionCount() {
        if (collectedCount >= 0) {
            tvCount?.text = "共${collectedCount}篇${countSuffix}"
        }
    }

    override fun removeCancelled(collectible: Collectible) {
        val data = adapter.data
        // indexOf relies on the item's equals, and a missing item gives -1, so nothing is removed.
        val indexOf = data.indexOf(collectible)
        if (indexOf > -1) {
            adapter.remove(indexOf)
        }
    }

    override fun cancelCollect(collectible: Collectible) {
        presenter.cancelCollect(collectible)
    }

    override fun showProgress(vararg args: String) {
        view.showProgress(*args)
    }

    override fun hideProgress() {
        view.hideProgress()
    }

    override fun showToast(content: String) {
        view.showToast(content)
    }

    override fun requestFailed(vararg content: String) {
        view.requestFailed(*content)
    }
}
