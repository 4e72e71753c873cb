/*
 * Supplies a fixed list of fragments to a ViewPager: count and pages come from data, and titles
 * are looked up by the same index. A missing title gives null instead of throwing.
 */
package com.xh.tingsd.commoncore.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 固定页面的Fragment适配器, 标题与页面一一对应
 */
open class BaseFragmentPagerAdapter<T : Fragment>(
    fm: FragmentManager,
    val data: List<T>,
    val titles: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = data[position]

    override fun getCount(): Int = data.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
