/*
 * Shows each OriginalInfo row's name, content length, its own costTime as minutes and seconds, and
 * a custom estimate. The custom estimate is kept in a per-item cache that is filled on first bind
 * as costTime times the current multiple. updateCustomEstimateMultiple recomputes every cached
 * entry and redraws only that field through a payload. updateCustomEstimateCost overwrites one
 * entry and rebinds its row. Callers read the whole cache through customEstimateCost.
 */
package com.xh.article.mission.adpater

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xh.article.R
import com.xh.article.mission.bean.OriginalInfo

/**
 *@Description 设置阅读任务时间
 */
class SetReadTaskTimeAdapter :
    BaseQuickAdapter<OriginalInfo, BaseViewHolder>(R.layout.item_read_task_time) {

    companion object {
        /**
         * When this payload arrives, convertPayloads rebinds only the custom estimate text and
         * leaves the other fields of the row alone.
         */
        private const val PAYLOAD_CUSTOM_ESTIMATE_COST = "PAYLOAD_CUSTOM_ESTIMATE_COST"

        /**
         * 格式化展示的时间
         * @param time Int 单位秒
         * @return String
         */
        private fun formatToTime(time: Int?): String {
            // A null time gives an empty string; minutes appear only from 60 up, so 125 gives
            // "2分5秒", 45 gives "45秒" and 0 gives "0秒".
            return time?.run {
                //分钟
                StringBuilder().apply {
                    if (this@run >= 60) {
                        append(this@run / 60).append("分")
                    }
                    //秒
                    append(this@run % 60).append("秒")
                }.toString()
            } ?: ""
        }
    }

    //简单缓存下，更新特定item
    private val mCustomEstimateCostCache = hashMapOf<OriginalInfo, Int>()

    //预计倍数
    private var multiple = 1f

    /**
     * Returns the cache map itself typed as read-only Map, so it reflects later updates made by
     * either update method.
     */
    val customEstimateCost: Map<OriginalInfo, Int>
        get() = mCustomEstimateCostCache

    override fun convertPayloads(
        helper: BaseViewHolder,
        item: OriginalInfo,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(helper, item, payloads)
        payloads.forEach {
            when (it) {
                PAYLOAD_CUSTOM_ESTIMATE_COST -> {
                    convertCustomEstimateCost(helper, item)
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: OriginalInfo) {
        helper.itemView.run {
            //标题
            findViewById<TextView>(R.id.tv_task_name).text = item.originalName
            //原文长度
            findViewById<TextView>(R.id.tv_task_length).text = "${item.originalContentLength}字"
            //预估花费时间
            findViewById<TextView>(R.id.tv_estimate_cost).text = formatToTime(item.costTime)

        }
        //预计花费时间
        convertCustomEstimateCost(helper, item)

        // Registers the custom estimate field as a child click target, so the adapter's child
        // click listener receives taps on it.
        helper.addOnClickListener(R.id.tv_custom_estimate_cost)
    }

    private fun convertCustomEstimateCost(helper: BaseViewHolder, item: OriginalInfo) {
        helper.itemView.run {
            // An existing entry wins over the multiple, so a value set by updateCustomEstimateCost
            // survives rebinding; a null costTime counts as 0, and toInt truncates, e.g. costTime
            // 100 with multiple 1.5 gives 150, shown as "2分30秒".
            val customEstimateTime = mCustomEstimateCostCache.getOrPut(item) {
                ((item.costTime ?: 0) * multiple).toInt()
            }
            findViewById<TextView>(R.id.tv_custom_estimate_cost).text =
                formatToTime(customEstimateTime)
        }
    }

    fun getMultiple(): Float {
        return multiple
    }

    fun updateCustomEstimateMultiple(multiple: Float) {
        this.multiple = multiple
        // Only items already cached are recomputed, and this replaces manually set values as well;
        // rows not yet bound pick up the new multiple later through getOrPut.
        mCustomEstimateCostCache.forEach { entry ->
            mCustomEstimateCostCache[entry.key] =
                ((entry.key.costTime ?: 0) * multiple).toInt()
        }
        // Positions are shifted by headerLayoutCount because adapter positions count header views
        // before the data rows.
        notifyItemRangeChanged(headerLayoutCount, data.size, PAYLOAD_CUSTOM_ESTIMATE_COST)
    }

    fun updateCustomEstimateCost(item: OriginalInfo, customEstimateCost: Int) {
        mCustomEstimateCostCache[item] = customEstimateCost
        // A full rebind without payload runs convert, whose getOrPut then finds the value just
        // stored; indexOf finds the row by OriginalInfo equality, the same equality used for the
        // cache key.
        notifyItemChanged(data.indexOf(item) + headerLayoutCount)
    }
}
