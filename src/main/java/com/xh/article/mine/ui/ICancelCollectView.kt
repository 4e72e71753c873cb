/*
 * Contract for a helper that adds cancel-collection handling to a list adapter, keeps a
 * total-count label in step, removes cancelled items and routes progress and messages to a host
 * view.
 */
package com.xh.article.mine.ui

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xh.article.article.bean.Collectible
import com.xh.xhcore.common.base.IBaseView

interface ICancelCollectView : IBaseView {
    /**
     * 绑定view，给adapter设置取消收藏按钮的事件监听
     */
    fun bindView(view: IBaseView, adapter: BaseQuickAdapter<out Collectible, out BaseViewHolder>, refreshLayout: SmartRefreshLayout? = null)

    /**
     * countSuffix defaults to empty, so the label ends right after the count.
     */
    fun setCollectionCount(tvCount: TextView, count:Int, countSuffix: String = "")

    fun cancelSuccess(collectible: Collectible)

    fun removeCancelled(collectible: Collectible)

    fun cancelCollect(collectible: Collectible)
}
