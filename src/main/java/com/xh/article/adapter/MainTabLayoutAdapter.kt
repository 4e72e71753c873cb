/*
 * Builds each tab of a CustomTabLayout from a list of title strings. Every tab inflates the same
 * layout, shows its title in the text view and shows a marker view only while the tab is selected.
 * The companion factories build the adapter either from a plain list or from a
 * BaseFragmentPagerAdapter's titles, so the tabs follow the pager's page order.
 */
package com.xh.article.adapter

import android.view.View
import android.widget.TextView
import com.xh.article.R
import com.xh.tingsd.commoncore.base.BaseFragmentPagerAdapter
import com.xh.tingsd.commonui.widget.tab.BaseTabAdapter
import com.xh.tingsd.commonui.widget.tab.CustomTabLayout

@Suppress("FunctionName")
class MainTabLayoutAdapter(data: List<String>)
    : BaseTabAdapter<String>(data) {

    override fun getLayoutId(item: String): Int {
        return R.layout.item_main_tab_layout
    }

    override fun convert(
        view: View,
        item: String,
        position: Int,
        isSelect: Boolean,
        stl: CustomTabLayout<String>
    ) {
        val tv = view.findViewById<TextView>(R.id.tv)
        tv.text = item
        bindTextView(tv, isSelect, stl)

        val label = view.findViewById<View>(R.id.label)
        // INVISIBLE rather than GONE keeps the label's space in the layout, so a tab's size does
        // not change when the selection moves.
        label.visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
    }

    companion object {

        //region from

        @JvmStatic
        fun from(adapter: BaseFragmentPagerAdapter<*>): MainTabLayoutAdapter {
            return from(adapter.titles)
        }

        @JvmStatic
        fun from(data: List<String>): MainTabLayoutAdapter {
            return MainTabLayoutAdapter(data)
        }

        //endregion
    }
}
