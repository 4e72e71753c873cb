/*
 * PagerAdapter whose pages are plain views built by a subclass from a private copy of the data;
 * every data change rebuilds all pages.
 */
package com.xh.tingsd.commoncore.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * 以View为页面的ViewPager适配器, 子类只负责创建每页的View
 */
abstract class BaseViewPagerAdapter<T> : PagerAdapter() {
    private val data = ArrayList<T>()

    fun setNewData(list: List<T>?) {
        data.clear()
        // The list is copied, so later changes to the caller's list are not seen; null leaves no
        // pages.
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun newView(item: T?, position: Int, container: ViewGroup, layoutInflater: LayoutInflater): View?

    override fun getCount(): Int = data.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = newView(data.getOrNull(position), position, container, LayoutInflater.from(container.context))
            ?: View(container.context)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    // 数据刷新后重建所有页面
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
