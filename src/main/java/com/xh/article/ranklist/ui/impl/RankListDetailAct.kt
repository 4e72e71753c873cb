/*
 * Shows one ranking list for a rank type and a period. initView reads the intent extras named in
 * the companion object and uses them to set the header text, title, banner image and score-rule
 * button. It then attaches a RankListAdapter over the data list and asks the presenter for the
 * ranking. The presenter's result comes back through display, which replaces the list contents.
 * Tapping a row opens the article for ExcellentRank entries and the student's personal ranking
 * page for every other type.
 */
package com.xh.article.ranklist.ui.impl

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xh.article.R
import com.xh.article.ranklist.adpater.RankListAdapter
import com.xh.article.ranklist.bean.FictionExcellentRankDTO
import com.xh.article.ranklist.bean.RankBean
import com.xh.article.ranklist.bean.RankType
import com.xh.article.ranklist.presenter.impl.RankListDetailPresenter
import com.xh.article.ranklist.ui.IRankListDetailView
import com.xh.common.base.BaseActivity
import com.xh.common.util.DialogManager
import com.xh.common.util.RoutManager
import com.xh.common.view.SimpleDividerDecoration
import com.xh.common.view.SuperTextView
import com.xh.common.widget.FontTextView
import java.util.Locale

class RankListDetailAct : BaseActivity<IRankListDetailView,RankListDetailPresenter>() ,IRankListDetailView{

    companion object{
        const val PERIOD = "period"
        const val PERIOD_VALUE = "period_value"
        const val RANK_TYPE = "rank_type"
    }

    /**
     * Set in initView before the adapter or any click handler can use it.
     */
    private lateinit var rankPeriod:RankPeriod

    override fun initPresenter(): RankListDetailPresenter {
        return RankListDetailPresenter()
    }

    /**
     * This same list instance is given to RankListAdapter, so display must change it in place
     * rather than replace it.
     */
    private val data = mutableListOf<RankBean>()
    private lateinit var adapter: RankListAdapter

    override fun initView() {
        val tv_period = findViewById<TextView>(R.id.period)
        val showPeriod = intent.getStringExtra(PERIOD_VALUE)
        tv_period.text = showPeriod
        // The RANK_TYPE and PERIOD extras carry enum ordinals and must be valid indexes. Missing
        // extras fall back to ExcellentRank and WEEK_ALL.
        val rankType = RankType.values()[intent.getIntExtra(RANK_TYPE,RankType.ExcellentRank.ordinal)]
        rankPeriod = RankPeriod.values()[intent.getIntExtra(PERIOD,RankPeriod.WEEK_ALL.ordinal)]
        val tvTitle = findViewById<FontTextView>(R.id.tvTitle)


        val p =
            when(rankPeriod){
                RankPeriod.WEEK_ALL,RankPeriod.WEEK_SCHOOL -> "周"
                RankPeriod.MONTH_ALL,RankPeriod.MONTH_SCHOOL-> "月"
            }

        // scoreTip is shown only for IntegralRank. Any other rank type leaves the title part empty
        // and keeps the tip and image as the layout sets them.
        val rt = when(rankType){
            RankType.ExcellentRank -> {
                findViewById<SuperTextView>(R.id.scoreTip).visibility = View.GONE
                findViewById<ImageView>(R.id.imgType).setImageResource(R.mipmap.board_banner_article_bg)
                "佳作"
            }
            RankType.IntegralRank -> {
                findViewById<SuperTextView>(R.id.scoreTip).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imgType).setImageResource(R.mipmap.board_banner_score_bg)
                "积分"
            }
            RankType.ReadRank -> {
                findViewById<SuperTextView>(R.id.scoreTip).visibility = View.GONE
                findViewById<ImageView>(R.id.imgType).setImageResource(R.mipmap.board_banner_read_bg)
                "阅读"
            }
            else -> ""
        }

        val range = when(rankPeriod){
            RankPeriod.WEEK_ALL,RankPeriod.MONTH_ALL -> "总"
            RankPeriod.WEEK_SCHOOL,RankPeriod.MONTH_SCHOOL -> "校"
        }

        // For example, WEEK_SCHOOL with IntegralRank gives p "周", rt "积分" and range "校", which
        // makes the title "上周.积分校榜".
        tvTitle.text = String.format(Locale.getDefault(),"上%s.%s%s榜",p,rt,range)


        findViewById<RecyclerView>(R.id.dataList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.dataList).addItemDecoration(SimpleDividerDecoration(this, 1))
        // also stores the adapter in the lateinit field. This must happen before the presenter
        // call below, because display uses that field.
        findViewById<RecyclerView>(R.id.dataList).adapter = RankListAdapter(data,rankPeriod,::itemClick).also { adapter = it }

        initListener()

        // rankPeriod is passed on with the rank type and 50 to getDataByPeriod.
        presenter.getDataByPeriod(rankType, rankPeriod,50)

    }

    private fun itemClick(rankBean: RankBean){
        if (rankBean.getType() == RankType.ExcellentRank){
            // The cast assumes every ExcellentRank entry is a FictionExcellentRankDTO. The article
            // is opened with 0 as its last argument.
            val fEBean = rankBean as FictionExcellentRankDTO
            RoutManager.toArticleDetail(fEBean.articleId,fEBean.articleName,false,0)
        }else{
            // Other rank types route by student id together with the period this screen was opened
            // with.
            RoutManager.toRankPersonalAct(rankBean.studentId,rankPeriod)
        }
    }

    private fun initListener(){
        findViewById<ImageView>(R.id.tv_back).setOnClickListener {
            finish()
        }
        findViewById<SuperTextView>(R.id.scoreTip).setOnClickListener {
            // Opens the rules dialog with argument 1 and an empty listener.
            DialogManager.createRulesListDialog(1).setLisenter{}
                .show(supportFragmentManager)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_rank_list_datail
    }

    override fun <T : RankBean> display(result: List<T>) {
        // Clearing first makes each result replace the list instead of adding to it, and
        // notifyDataSetChanged then redraws the rows.
        data.clear()
        data.addAll(result)
        adapter.notifyDataSetChanged()
    }
}
