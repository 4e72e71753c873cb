/*
 * Supplies tab pages to a FragmentPagerAdapter: position 0 builds the essay fragment, 1 the
 * revision-task fragment, and any later position falls back to the essay fragment. The page count
 * comes from the tab list's size.
 */
package com.xh.article.mission.adpater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.xh.article.article.ui.impl.MoodEssayFragment
import com.xh.article.bean.TabDataInfo
import com.xh.article.mission.ui.impl.StudentUpdateTaskFragment

class TaskEssayTabPagerAdapter(
    fm: FragmentManager,
    private val list: ArrayList<TabDataInfo>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MoodEssayFragment.newInstance()  //随笔
            1 -> StudentUpdateTaskFragment.newInstance() //修订
            else -> MoodEssayFragment.newInstance()
        }
    }

    override fun getCount(): Int {
        return list.size
    }
}
