/*
 * Renders essay scores as a number plus a grade word and a background drawable, with one variant
 * for the score panel, one for list rows and one for the essay detail. All three use the bands 80
 * to 89 and 90 to 100. In the list and detail variants, any other graded score reads as 已阅.
 */
package com.xh.article.article.help

import android.view.View
import android.widget.TextView
import com.xh.article.R
import com.xh.article.article.bean.ArticleEntity

/**
 * 分数辅助类
 */
object TaskScoreHelper {


    /**
     * 状态栏说明
     * -1,示范(无分数)
     * -2,未批(无分数)
     * 0~79,已阅
     * 80~89,良好
     * 90~100,优秀
     *
     * @param score
     * @param tvScore
     * @param tvScoreStr
     * @param llArticleScore
     */
    @JvmStatic
    fun handelScore(
        score: Int,
        tvScore: TextView,
        tvScoreStr: TextView,
        llArticleScore: View
    ) {
        tvScore.text = "${score}"
        tvScore.visibility = View.VISIBLE
        // The text and visibility are set before the when, so the scored bands keep the number
        // visible and only -1 and -2 hide it. Any other value, such as 101 or -3, leaves the view
        // visible with empty text and the bg_score1 background.
        when {
            score in 0..79 -> {
                llArticleScore.setBackgroundResource(R.drawable.bg_score2)
                tvScoreStr.text = "已阅"
            }
            80 <= score && 89 >= score -> {
                llArticleScore.setBackgroundResource(R.drawable.bg_score3)
                tvScoreStr.text = "良好"
            }
            90 <= score && 100 >= score -> {
                llArticleScore.setBackgroundResource(R.drawable.bg_score4)
                tvScoreStr.text = "优秀"
            }
            score == -1 -> {
                llArticleScore.setBackgroundResource(R.drawable.bg_score5)
                tvScore.text = ""
                tvScore.visibility = View.GONE
                tvScoreStr.text = "示范"
            }
            score == -2 -> {
                llArticleScore.setBackgroundResource(R.drawable.bg_score1)
                tvScore.text = ""
                tvScore.visibility = View.GONE
                tvScoreStr.text = "未批"
            }
            else -> {
                llArticleScore.setBackgroundResource(R.drawable.bg_score1)
                tvScore.text = ""
                tvScoreStr.text = ""
            }
        }
    }

    /**
     * 列表状态展示
     *
     * @param score
     * @param tvScore
     */
    @JvmStatic
    fun handelScoreOnList(
        score: Int,
        tvScore: TextView
    ) {
        // Clamping changes only the number shown, while the bands still test the raw score. So -2
        // shows as 0·已阅, and 85 shows as 85·良好.
        val shouldScore = score.coerceAtLeast(0)
        tvScore.text = "${shouldScore}"
        val bgId: Int
        val scoreStr: String
        when {
            80 <= score && 89 >= score -> {
                bgId = R.drawable.task_socre_bg_well
                scoreStr = "良好"
            }
            90 <= score && 100 >= score -> {
                bgId = R.drawable.task_socre_bg_excellent
                scoreStr = "优秀"
            }
            else -> {
                bgId = R.drawable.task_socre_bg_read
                scoreStr = "已阅"
            }
        }
        tvScore.setBackgroundResource(bgId)
        tvScore.text = "${shouldScore}·${scoreStr}"
    }

    /**
     * 作文详情中使用的分数评定
     *
     * @param info
     * @param tvScore
     */
    fun handelScore(
        info: ArticleEntity?,
        tvScore: TextView
    ) {
        var bgId: Int
        var scoreStr: String
        // A null info counts as correctState 1 and score 0, so it shows 未批. Any other state is
        // graded, so state 2 with score 95 gives 95·优秀.
        var correctState = info?.correctState ?: 1
        var score = info?.score ?: 0
        if (correctState == 1) {
            bgId = R.drawable.task_score_no_approved
            tvScore.setBackgroundResource(bgId)
            tvScore.text = "未批"
        } else {
            when {
                80 <= score && 89 >= score -> {
                    bgId = R.drawable.task_socre_bg_well
                    scoreStr = "良好"
                }
                90 <= score && 100 >= score -> {
                    bgId = R.drawable.task_socre_bg_excellent
                    scoreStr = "优秀"
                }
                else -> {
                    bgId = R.drawable.task_socre_bg_read
                    scoreStr = "已阅"
                }
            }
            tvScore.setBackgroundResource(bgId)
            tvScore.text = "${score}·${scoreStr}"
        }
    }
}
