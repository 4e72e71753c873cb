/*
 * Supplies CustomTabLayout with tab data, a layout per item and a convert step that binds one tab.
 * The tab layout reads data, and setData pushes a change back through tabLayout.
 */
package com.xh.tingsd.commonui.widget.tab

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

/**
 * CustomTabLayout 的适配器: 每项的布局和绑定
 */
abstract class BaseTabAdapter<T>(private var items: List<T>) {

    val data: List<T>
        get() = items

    /**
     * 所在的标签栏, CustomTabLayout.setAdapter 时设置
     */
    var tabLayout: CustomTabLayout<T>? = null

    /**
     * 替换数据, 并让所在的标签栏重新绑定标签
     */
    fun setData(data: List<T>) {
        // Before the adapter is set on a tab layout, tabLayout is null and the new list is only
        // stored.
        items = data
        tabLayout?.notifyDataChanged()
    }

    abstract fun getLayoutId(item: T): Int

    abstract fun convert(view: View, item: T, position: Int, isSelect: Boolean, stl: CustomTabLayout<T>)

    /**
     * 选中项加粗并使用选中颜色
     */
    fun bindTextView(tv: TextView, isSelect: Boolean, stl: CustomTabLayout<T>) {
        // Colours come from the tab layout passed in, so every tab follows that layout's selected
        // and unselected colours.
        tv.setTextColor(if (isSelect) stl.selectedTextColor else stl.unselectedTextColor)
        tv.typeface = if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
