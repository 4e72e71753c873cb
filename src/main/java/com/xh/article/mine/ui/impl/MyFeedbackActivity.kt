/*
 * Shows the user's submitted feedback as a list, with MyFeedbackPresenter and MyFeedbackAdapter
 * wired in through the base list activity. After each load the feedback button is hidden when the
 * list is empty, and the two state counts are passed to the adapter. Tapping the button opens a
 * separate app by its package name, or shows a toast when that app is not installed.
 */
package com.xh.article.mine.ui.impl

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.xh.article.R
import com.xh.article.mine.adapter.MyFeedbackAdapter
import com.xh.article.mine.bean.FeedbackItemInfo
import com.xh.article.mine.presenter.impl.MyFeedbackPresenter
import com.xh.article.mine.ui.IMyFeedbackView
import com.xh.common.base.BaseListActivity
import com.xh.common.help.EmptyViewHelper
import com.xh.tingsd.commoncore.help.MessageHelper

//我提交的反馈
class MyFeedbackActivity : BaseListActivity<FeedbackItemInfo, IMyFeedbackView, MyFeedbackPresenter, MyFeedbackAdapter>(), IMyFeedbackView {
    override fun getEmptyView(): View {
        return EmptyViewHelper.feedbackEmptyView(this)
    }

    override fun createAdapter(): MyFeedbackAdapter {
        return MyFeedbackAdapter(this)
    }

    override fun initPresenter(): MyFeedbackPresenter {
        return MyFeedbackPresenter()
    }

    override fun dataLoadSuccess(list: ArrayList<FeedbackItemInfo>, autoFinish: Boolean) {
        super.dataLoadSuccess(list, autoFinish)
        val feedBack = findViewById<TextView>(R.id.tv_feed_back)
        feedBack.run {
            // The adapter's data is read after the base class has applied the new list, so an
            // empty result hides the button.
            visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
        }

    }


    override fun addListener() {
        // The id comes from com.xh.aartunc.R, the same one that onViewClick matches.
        addSnakeClickListener(intArrayOf(com.xh.aartunc.R.id.tv_feed_back))
    }

    override fun onViewClick(v: View, viewId: Int) {
        when (viewId) {
            com.xh.aartunc.R.id.tv_feed_back -> {//跳转至反馈应用
                openFeedbackApp()
            }
        }
    }

    override fun feedBackLoadSuccess(trueNum: Int, falseNum: Int) {
        adapter.initNumber(trueNum, falseNum)
    }

    //跳转到反馈应用
    private fun openFeedbackApp() {
        val packageName = "com.xh.feedback"
        // The installed-package check runs first, so startActivity is only reached when the
        // package is found.
        if (!isAvailable(packageName, this)) {
            MessageHelper.showToast("应用未安装")
        } else {
            startActivity(packageManager.getLaunchIntentForPackage(packageName));
        }
    }

    private fun isAvailable(packageName: String, mContext: Context): Boolean {
        //获取packagemanager，如果没有安装，返回false
        val pm: PackageManager = mContext.packageManager
        //获取所有已安装程序的包信息
        val installedPackages = pm.getInstalledPackages(0)
        installedPackages.forEach {
            // The comparison ignores case, and a package with a null name never matches.
            if (it.packageName?.equals(packageName, ignoreCase = true) == true) {
                return true
            }
        }
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_feed_back
    }
}
