/*
 * Hosts StudentNewTaskFragment inside a header activity and offers a right-side header entry that
 * opens StudentUpdateTaskActivity. In initView it registers a CommonReceiver with that receiver's
 * own filter, puts the fragment into fl_container and asks the presenter for the update count.
 * showUpdateView and hideUpdateView, called through IMissionView, show or hide the entry.
 */
package com.xh.article.mission.ui.impl

import android.content.Intent

import com.xh.article.R
import com.xh.article.article.ui.impl.StudentUpdateTaskActivity
import com.xh.article.mission.presenter.impl.MissionPresenter
import com.xh.article.mission.ui.IMissionView
import com.xh.common.base.BaseHeaderActivity
import com.xh.common.receiver.CommonReceiver

class MissionActivity : BaseHeaderActivity<IMissionView, MissionPresenter>(), IMissionView {


    private val receiver: CommonReceiver by lazy { CommonReceiver() }

    override fun initView() {
        super.initView()
        registerReceiver()
        changeLeftIcon(R.mipmap.nav_close_btn)
        addFragmentToActivity()
        presenter?.loadUpdateCount()
    }

    private fun registerReceiver() {
        registerReceiver(receiver, receiver.intentFilter)
    }

    private fun addFragmentToActivity() {
        val fragment = StudentNewTaskFragment.newInstance()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fl_container, fragment)
            // commitAllowingStateLoss lets the replace go through even after state was saved,
            // accepting that it may be lost if the activity is restored.
            commitAllowingStateLoss()
        }
    }


    override fun initPresenter(): MissionPresenter = MissionPresenter()

    override fun showUpdateView() {
        showRightView("待修改")
    }

    override fun hideUpdateView() {
        hideRightView()
    }

    override fun onRightView() {
        // 跳转到待修改任务界面
        startActivity(Intent(this, StudentUpdateTaskActivity::class.java))
    }

    override fun onDestroy() {
        // Pairs with the registration made in initView, so the receiver does not outlive the
        // activity.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun getLayoutResId(): Int = R.layout.activity_mission

}
