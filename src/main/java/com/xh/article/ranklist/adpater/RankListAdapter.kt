/*
 * Fills one ranked row per RankBean with its position, two title lines, a count and a unit label
 * picked from the bean's RankType. Colors set the top three apart from the rest. The period given
 * to the constructor is forwarded to getTitle2, and a row click hands the bean to block.
 */
package com.xh.article.ranklist.adpater

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.article.R
import com.xh.article.ranklist.bean.RankBean
import com.xh.article.ranklist.bean.RankType
import com.xh.article.ranklist.ui.impl.RankPeriod

/**
 * 榜单适配器
 */
class RankListAdapter(
    data: List<RankBean>,
    val rankPeriod: RankPeriod = RankPeriod.WEEK_ALL,
    val block: (RankBean) -> Unit
) : BaseQuickAdapter<RankBean, BaseViewHolder>(R.layout.item_rank_list, data) {

    override fun convert(holder: BaseViewHolder, item: RankBean?) {
        holder.getView<TextView>(R.id.index)?.text = item?.rank.toString()
        holder.getView<TextView>(com.xh.aartunc.R.id.name)?.text = item?.getTitle1()
        holder.getView<TextView>(R.id.school)?.text = item?.getTitle2(rankPeriod)
        holder.getView<TextView>(R.id.num)?.text = item?.getNum()
        // The unit label follows getType(); a null item or an unhandled type leaves it empty.
        holder.getView<TextView>(R.id.type)?.text = when (item?.getType()) {
            RankType.ReadRank -> "篇"
            RankType.IntegralRank -> "积分"
            RankType.ExcellentRank -> "浏览量"
            else -> ""
        }
        // Ranks 1 to 3 get the highlight colors, and so does a null item or rank, since it counts
        // as 0. Rank 4, for example, takes the grey branch.
        if ((item?.rank ?: 0) > 3) {
            holder.getView<TextView>(R.id.index)
                ?.setTextColor(holder.itemView.resources.getColor(R.color.color_999999))
            holder.getView<TextView>(R.id.num)
                ?.setTextColor(holder.itemView.resources.getColor(R.color.color_999999))
            holder.getView<TextView>(R.id.type)
                ?.setTextColor(holder.itemView.resources.getColor(R.color.color_999999))
        } else {
            // Both branches set all three colors because holders are recycled; skipping one would
            // keep the previous row's color.
            holder.getView<TextView>(R.id.index)
                ?.setTextColor(holder.itemView.resources.getColor(R.color.color_8D703B))
            holder.getView<TextView>(R.id.num)
                ?.setTextColor(holder.itemView.resources.getColor(R.color.color_8D703B))
            holder.getView<TextView>(R.id.type)?.setTextColor(Color.parseColor("#668D703B"))
        }

        holder.itemView?.setOnClickListener {
            // With a null item the click calls nothing, but it is still passed to the tracker.
            item?.let(block)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
