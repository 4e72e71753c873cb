/*
 * Binds each feedback report row. Type, time, reported content and title are always filled in,
 * then status and reportResult decide which result block is shown and how it is coloured. Reward
 * and penalty amounts come from initNumber and are shared by every row, so it must be called
 * before binding or 0 is printed. buildFeedback hides the tips line when the reply text is null or
 * blank.
 */
package com.xh.article.mine.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xh.article.R
import com.xh.article.mine.bean.FeedbackItemInfo

import kotlin.math.abs

class MyFeedbackAdapter(private val mContexts: Context) : BaseQuickAdapter<FeedbackItemInfo, BaseViewHolder>(R.layout.item_feed_back) {

    /**
     * Set only through initNumber; falseNum is printed as its absolute value, so a stored -5 reads
     * as 5.
     */
    private var trueNum = 0
    private var falseNum = 0

    /**
     * Rows already bound are not refreshed; they keep the old numbers until they are bound again.
     */
    fun initNumber(trueNum: Int, falseNum: Int) {
        this.trueNum = trueNum
        this.falseNum = falseNum
    }

    override fun convert(helper: BaseViewHolder, item: FeedbackItemInfo?) {
        helper.itemView.run {
            //举报文类型
            findViewById<TextView>(R.id.tv_report_type_value).text = if (item?.reportType == 2)  "借鉴文章" else "其他"

            //举报时间
            findViewById<TextView>(R.id.tv_report_time).text = item?.formatTime?:""

            //举报原文
            findViewById<TextView>(R.id.tv_report_origin_content).text = item?.content?:""

            //原文标题
            findViewById<TextView>(R.id.tv_report_origin).text = StringBuffer().run {
                // Produces, for example, 举报原文：《Title》; a null title leaves empty brackets.
                append("举报原文：")
                append("《")
                append(item?.articleTitle?:"")
                append("》")
            }.toString()


            //等待处理
            if (item?.status == 0) {
                // Status 0 means pending. Every branch sets both views' visibility because holders
                // are reused, and leaving one unset would keep the previous row's state.
                findViewById<TextView>(R.id.tv_report_wait_deal).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_report_result).visibility = View.GONE
            } else if (item?.status == 1) {
                // Status 1 means processed; reportResult then picks the result block.
                findViewById<TextView>(R.id.tv_report_wait_deal).visibility = View.GONE

                // Result 1 means the report was upheld: a green background and reward text, for
                // example trueNum 10 gives 奖励10个积分.
                if (item.reportResult == 1) {
                    findViewById<LinearLayout>(R.id.ll_report_result).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_report_result).setBackgroundResource(R.drawable.bg_round_bottom_e6f2ee_4)

                    //处理结果
                    findViewById<TextView>(R.id.tv_report_result_value).text = StringBuffer().run {
                        append("处理结果：举报属实，奖励")
                        append(trueNum.toString())
                        append("个积分")
                    }.toString()

                    findViewById<TextView>(R.id.tv_report_result_value).setTextColor(ContextCompat.getColor(mContexts, R.color.color_FF657E65))

                    val tvFeedback = findViewById<TextView>(R.id.tv_report_result_tips)
                    buildFeedback(item, tvFeedback)

                    findViewById<TextView>(R.id.tv_report_result_tips).setTextColor(ContextCompat.getColor(mContexts, R.color.color_66000000))

                } else if (item.reportResult == 2 || item.reportResult == 3) {
                    findViewById<LinearLayout>(R.id.ll_report_result).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_report_result).setBackgroundResource(R.drawable.bg_round_bottom_f8eacf_4)

                    //处理结果
                    findViewById<TextView>(R.id.tv_report_result_value).text = when (item.reportResult) {
                        // Result 2 shows the penalty and 3 shows a reply-only line; the outer
                        // check admits only 2 or 3 here, so else yields nothing in practice.
                        2 -> {
                            StringBuffer().run {
                                append("处理结果：举报不属实，属乱举报，扣")
                                append(abs(falseNum).toString())
                                append("个积分")
                            }.toString()
                        }
                        3 -> "处理结果：仅回复"
                        else -> ""

                    }

                    findViewById<TextView>(R.id.tv_report_result_value).setTextColor(ContextCompat.getColor(mContexts, R.color.color_ffa36427))

                    val tvFeedback = findViewById<TextView>(R.id.tv_report_result_tips)
                    buildFeedback(item, tvFeedback)

                    findViewById<TextView>(R.id.tv_report_result_tips).setTextColor(ContextCompat.getColor(mContexts, R.color.color_66000000))
                }else{
                    // Any other reportResult under status 1 hides both the waiting label and the
                    // result block.
                    findViewById<TextView>(R.id.tv_report_wait_deal).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_report_result).visibility = View.GONE
                }
            }else{
                // A null item or any status other than 0 or 1 also hides both.
                findViewById<TextView>(R.id.tv_report_wait_deal).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_report_result).visibility = View.GONE
            }
        }
    }

    private fun buildFeedback(info: FeedbackItemInfo?, tvFeedback: TextView){
        // A null item is treated the same as a null or blank reply.
        val feedback = info?.feedback

        if (feedback.isNullOrBlank()){
            tvFeedback.visibility = View.GONE
        }else{
            // Set to VISIBLE again because a recycled view may have been hidden by an earlier row.
            tvFeedback.visibility = View.VISIBLE
            tvFeedback.text = feedback
        }
    }

}
