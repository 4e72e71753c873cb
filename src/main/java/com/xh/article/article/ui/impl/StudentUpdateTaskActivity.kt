/*
 * Opens a screen whose content is a StudentUpdateTaskFragment placed into the layout's container
 * view; the activity itself only supplies the layout and a presenter.
 */
package com.xh.article.article.ui.impl

import com.xh.article.R
import com.xh.article.article.presenter.impl.StudentUpdatedTaskPresenter
import com.xh.article.article.ui.StudentUpdatedTaskView
import com.xh.article.mission.ui.impl.StudentUpdateTaskFragment
import com.xh.common.base.BaseHeaderActivity

class StudentUpdateTaskActivity : BaseHeaderActivity<StudentUpdatedTaskView, StudentUpdatedTaskPresenter>(),
    StudentUpdatedTaskView {
    override fun getLayoutResId() =R.layout.activity_student_update_task

    override fun initPresenter(): StudentUpdatedTaskPresenter = StudentUpdatedTaskPresenter()
    override fun initView() {
        super.initView()
        val fragment = StudentUpdateTaskFragment.newInstance()
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // although the change may be lost if that state is restored.
        supportFragmentManager.beginTransaction().replace(R.id.container,fragment).commitAllowingStateLoss()
    }
}
