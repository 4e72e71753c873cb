/*
 * Gives the task pager its fragments by position: position 0 gets the new-task fragment, position
 * 1 the update-task fragment, and any other position a new-task fragment again. The page count
 * follows the size of the tab list, but the tab entries themselves never pick the fragment.
 */
package com.xh.article.mission.adpater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.xh.article.bean.TabDataInfo
import com.xh.article.mission.ui.impl.StudentNewTaskFragment
import com.xh.article.mission.ui.impl.StudentUpdateTaskFragment

/**
 *@Description 任务book批量adapter
 */
class StudentTaskPagerAdapter(fm: FragmentManager, private val list: ArrayList<TabDataInfo>) :
    FragmentPagerAdapter(fm) {
    /**
     * A new fragment is built on each call; FragmentPagerAdapter calls getItem only when the
     * manager holds no fragment for that position yet.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                return StudentNewTaskFragment.newInstance()
            }
            1 -> {
                return StudentUpdateTaskFragment.newInstance()
            }
            else -> {
                return StudentNewTaskFragment.newInstance()
            }
        }
    }

    /**
     * With three tabs, for example, the third page gets another new-task fragment through the else
     * branch.
     */
    override fun getCount(): Int {
        return list.size
    }
}
