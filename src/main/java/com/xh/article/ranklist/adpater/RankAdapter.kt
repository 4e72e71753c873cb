/*
 * Renders one card per ranking board. A board with no entries shows a placeholder; otherwise it
 * shows a cover image and a nested RecyclerView that lists the board's RankBean rows through
 * RankListAdapter. Clicking the cover hands the board's RankType to block, while row clicks reach
 * block1 through the nested adapter. rankPeriod is read at bind time and passed to each new
 * RankListAdapter, so changing it only affects cards bound afterwards.
 */
package com.xh.article.ranklist.adpater

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.article.R
import com.xh.article.ranklist.bean.RankBean
import com.xh.article.ranklist.bean.RankListBean
import com.xh.article.ranklist.bean.RankType
import com.xh.article.ranklist.ui.impl.RankPeriod
import com.xh.common.view.SimpleDividerDecoration

class RankAdapter(
    data: List<RankListBean>,
    val block: (RankType) -> Unit,
    private val block1: (RankBean) -> Unit,
) : BaseQuickAdapter<RankListBean, BaseViewHolder>(R.layout.item_rank, data) {

    /**
     * One divider decoration shared by every bound card; it is created once and moved between the
     * nested lists.
     */
    private var itemDecoration: SimpleDividerDecoration? = null

    var rankPeriod: RankPeriod = RankPeriod.WEEK_ALL

    override fun convert(helper: BaseViewHolder, item: RankListBean?) {
        // A null item and a null or empty data list both take the placeholder branch.
        if (item == null || item.data.isNullOrEmpty()) {
            helper.getView<FrameLayout>(R.id.emptyLayout)?.visibility = View.VISIBLE
            helper.getView<LinearLayout>(R.id.content)?.visibility = View.GONE

            helper.getView<TextView>(R.id.emptyTitle)?.text =
                item?.type?.let {
                    // A missing type, or any type other than the three handled ones, gets the same
                    // title as ExcellentRank.
                    when (it) {
                        RankType.ExcellentRank -> "佳作榜创建中"
                        RankType.IntegralRank -> "积分榜创建中"
                        RankType.ReadRank -> "阅读榜创建中"
                        else -> "佳作榜创建中"
                    }
                } ?: "佳作榜创建中"

        } else {
            helper.getView<FrameLayout>(R.id.emptyLayout)?.visibility = View.GONE
            helper.getView<LinearLayout>(R.id.content)?.visibility = View.VISIBLE

            helper.getView<ImageView>(R.id.cover)?.run {
                val coverRes = when (item.type) {
                    RankType.ExcellentRank -> R.mipmap.board_article_icon
                    RankType.IntegralRank -> R.mipmap.board_score_icon
                    RankType.ReadRank -> R.mipmap.board_read_icon
                    else -> 0
                }
                setImageResource(coverRes)
                setOnClickListener {
                    block.invoke(item.type)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

            helper.getView<RecyclerView>(com.xh.aartunc.R.id.data_list)?.run {
                layoutManager = LinearLayoutManager(mContext)
                // Removing before adding keeps a recycled RecyclerView from stacking the same
                // decoration twice when this card is bound again.
                itemDecoration?.let {
                    this.removeItemDecoration(it)
                }

                if (itemDecoration == null) {
                    itemDecoration = SimpleDividerDecoration(mContext, 1)
                }

                itemDecoration?.let {
                    this.addItemDecoration(it)
                }

                // A fresh nested adapter is built on every bind with the current rankPeriod.
                adapter = RankListAdapter(item.data, rankPeriod, block1)
            }
        }
    }
}
