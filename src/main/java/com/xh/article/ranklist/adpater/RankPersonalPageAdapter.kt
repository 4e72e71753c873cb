/*
 * Serves a fixed list of list fragments to a pager by index. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
package com.xh.article.ranklist.adpater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.xh.article.ranklist.ui.impl.CommonListFragment

/**
 * 个人排行页的两页：文章、评论
 */
class RankPersonalPageAdapter(
    private val fragments: List<CommonListFragment<*, *>>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * position must lie within the list. The given instances are returned as they are, not
     * recreated.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
