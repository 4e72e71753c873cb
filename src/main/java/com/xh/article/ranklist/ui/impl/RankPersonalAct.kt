/*
 * Shows one student's ranking detail: a header of scores and counts, plus a two-page pager of
 * article and comment lists. initView reads the period and student id from the intent and maps the
 * period to a type. It puts both values into the args bundle shared by both fragments, wires the
 * pager and tabs, then asks the presenter for header data. That data arrives through
 * displayHeadInfo.
 */
package com.xh.article.ranklist.ui.impl

import android.os.Bundle
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.xh.article.R
import com.xh.article.ranklist.adpater.RankPersonalPageAdapter
import com.xh.article.ranklist.bean.RankDetailInfoBean
import com.xh.article.ranklist.presenter.impl.RankPersonalPresenter
import com.xh.article.ranklist.ui.IRankPersonalView
import com.xh.common.base.BaseActivity
import com.xh.common.util.formatStr
import kotlinx.android.synthetic.main.activity_rank_personal.*

class RankPersonalAct : BaseActivity<IRankPersonalView, RankPersonalPresenter>(), IRankPersonalView {


    companion object {
        const val STUDENT_ID = "student_id"
        const val RANK_PERIOD = "rank_period"
    }

    var type = 1

    lateinit var studentId: String

    private val args: Bundle by lazy {
        Bundle().apply {
            putInt("type", type)
            putString(STUDENT_ID, studentId)
        }
    }

    // Both fragments receive the same Bundle instance. The list is first built when the pager
    // adapter is created, after args is already filled.
    private val fl: ArrayList<CommonListFragment<*, *>> by lazy {

        val articleFragment = ArticleFragment()
        val commentFragment = CommentFragment()

        arrayListOf<CommonListFragment<*, *>>(
            articleFragment,
            commentFragment
        ).onEach { it.arguments = args }

    }

    private val pageAdapter: RankPersonalPageAdapter by lazy {
        RankPersonalPageAdapter(fl, supportFragmentManager)
    }


    override fun initPresenter(): RankPersonalPresenter = RankPersonalPresenter()

    override fun getLayoutResId(): Int = R.layout.activity_rank_personal

    override fun initView() {

        // The extra holds a RankPeriod ordinal and defaults to WEEK_ALL; for example, MONTH_SCHOOL
        // gives type 2, and both week periods give 1.
        val whichPeriod = RankPeriod.values()[intent.getIntExtra(RANK_PERIOD, RankPeriod.WEEK_ALL.ordinal)]

        type = when (whichPeriod) {
            RankPeriod.WEEK_ALL -> 1
            RankPeriod.WEEK_SCHOOL -> 1
            RankPeriod.MONTH_ALL -> 2
            RankPeriod.MONTH_SCHOOL -> 2
        }


        studentId = intent.getStringExtra(STUDENT_ID)

        args.putInt("type", type)
        // The bundle now holds the id under both STUDENT_ID and "studentId".
        args.putString("studentId", studentId)



        iv_header_back.setOnClickListener { this@RankPersonalAct.finish() }


        vp.pageMargin = DensityUtil.dp2px(24f).toInt()
        vp.adapter = pageAdapter
        // A limit equal to the page count (2) keeps both fragments alive while paging.
        vp.offscreenPageLimit = fl.size
        bindVP()

        vp.post {
            vp.currentItem = 0
        }

        articleTab.isSelected = true
        commentTab.isSelected = false

        presenter.getHeadInfo(type, studentId)

    }

    // A null result leaves the header untouched. Missing numbers show 0, and missing text shows
    // the literal "null".
    override fun displayHeadInfo(result: RankDetailInfoBean?) {
        result?.let { resultInfo ->
            name.text = resultInfo.studentName ?: "null"
            clazz.text = "%s %s".formatStr(resultInfo.schoolName ?: "null", resultInfo.classNames ?: "null")
            score.text = (resultInfo.integral ?: 0).toString()
            totalScore.text = ("总积分·%d").formatStr(resultInfo.integralTotal ?: 0)
            articleCount.text = (resultInfo.publishCount ?: 0).toString()
            articleTotalCount.text = "文章总发表·%s".formatStr(resultInfo.publishCountTotal ?: 0)
            commentCount.text = (resultInfo.commentCount ?: 0).toString()
            commentTotalCount.text = "总评论·%d".formatStr(resultInfo.commentCountTotal ?: 0)
            readCount.text = (resultInfo.readCount ?: 0).toString()
            readTotalCount.text = "总阅读·%d".formatStr(resultInfo.readCountTotal ?: 0)
        }
    }

    // Page 0 is articles and page 1 is comments. Swipes update the tabs, and tab clicks move the
    // pager, which then fires the same listener.
    private fun bindVP() {
        vp.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                articleTab.isSelected = position == 0
                commentTab.isSelected = position == 1
            }

        })

        articleTab.setOnClickListener { vp.currentItem = 0 }
        commentTab.setOnClickListener { vp.currentItem = 1 }
    }

}
