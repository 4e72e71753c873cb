/*
 * Lists control items, each with a name and a loading switch. The switch is bound through the
 * item's own lwHelper. When the user changes a switch, CallBack.updateStatus receives the item and
 * its current adapter position. setSearchResult replaces the data and shows a footer empty view
 * when the result is empty, and exitSearch removes that footer. The empty view is created lazily
 * once, and only when a context was given.
 */
package com.xh.article.article.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xh.article.R
import com.xh.article.article.bean.LibraryControlAdapterItemBean
import com.xh.common.help.EmptyViewHelper
import com.xh.tingsd.commonui.widget.switch_.LoadingSwitchButton
import com.xh.tingsd.commonui.widget.switch_.LoadingSwitchHelper

class ColumnControlTabItemAdapter(
    val context: Context?,
    val callBack: CallBack
) : BaseQuickAdapter<LibraryControlAdapterItemBean, BaseViewHolder>(R.layout.item_column_control_tab) {


    /**
     * 搜索空视图
     */
    private val searchEmptyView: View? by lazy {
        context?.let { EmptyViewHelper.searchSerializeEmptyView(context, 8f) }
    }

    override fun convert(helper: BaseViewHolder, item: LibraryControlAdapterItemBean?) {
        item ?: return

        helper.setText(R.id.tv, item.data.controlName)

        val lwHelper = item.lwHelper
        val lsb = helper.getView<View>(com.xh.aartunc.R.id.lsb)
        lwHelper.bindValueToView(lsb as LoadingSwitchButton, call = object : LoadingSwitchHelper.Call {
            override fun disposeCheckedChange(
                itemHelper: LoadingSwitchHelper,
                fromChecked: Boolean,
                nextChecked: Boolean
            ) {
                // adapterPosition is read when the switch changes rather than when the row is
                // bound, so it reflects any moves since binding; it can be RecyclerView's
                // NO_POSITION (-1) if the row is no longer bound.
                callBack.updateStatus(item, helper.adapterPosition)
            }
        })
    }

    /**
     * 退出搜索
     */
    fun exitSearch() {
        updateSearchEmptyView(false)
    }

    fun setSearchResult(data: List<LibraryControlAdapterItemBean>) {
        // The footer is updated before the new data is set, so an empty result shows the empty
        // view when the list is refreshed.
        updateSearchEmptyView(data.isEmpty())
        setNewData(data)
    }

    /**
     * 更新搜索空视图
     * @param isShow Boolean
     */
    private fun updateSearchEmptyView(isShow: Boolean) {
        if (isShow) {
            if (!isAddSearchEmptyView()) {
                addFooterView(searchEmptyView)
            }
        } else {
            if (isAddSearchEmptyView()) {
                removeFooterView(searchEmptyView)
            }
        }
    }

    /**
     * 判断是否添加了搜索状态视图
     * @return Boolean
     */
    private fun isAddSearchEmptyView(): Boolean {
        // Checking that the footer layout really contains this view means repeated empty or
        // non-empty results add or remove it only once.
        return searchEmptyView != null && footerLayoutCount > 0 && footerLayout.indexOfChild(searchEmptyView) >= 0
    }

    interface CallBack {

        fun updateStatus(item: LibraryControlAdapterItemBean, position: Int)
    }
}
