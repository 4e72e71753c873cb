/*
 * Shows the latest-task list with several item types: types 1 to 4 use the task row layout and
 * type 0 uses the no-task layout. For a task row it fills the title and the requirement text, then
 * styles a label by taskType, where types 1 to 4 each get their own text, background and color.
 * Any other taskType hides both the label and the requirement text. Next it compares handOverTime
 * with the current time and shows either days overdue in a warning color or days remaining. Rows
 * of any other item type are left as the no-task layout draws them.
 */
package com.xh.article.mission.adpater

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xh.article.R
import com.xh.article.bean.StudentWorkEntity
import com.xh.common.util.TimeUtil
import com.xh.common.widget.FontTextView

/**
 *@Description 最新任务栏
 */
class StudentNewTaskAdapter(private val mContexts: Context) :
    BaseMultiItemQuickAdapter<StudentWorkEntity, BaseViewHolder>(ArrayList()) {

    /**
     * itemType picks the layout, while taskType picks the label style in bindNormalItem; the two
     * fields are read independently.
     */
    init {
        addItemType(1, R.layout.item_student_new_task)
        addItemType(2, R.layout.item_student_new_task)
        addItemType(3, R.layout.item_student_new_task)
        addItemType(4, R.layout.item_student_new_task)
        addItemType(0, R.layout.item_no_task)
    }

    /**
     * An unregistered type maps to 0, so it renders the no-task layout instead of a task row.
     */
    override fun getDefItemViewType(position: Int): Int {
        // A null item from getItem also gives 0.
        val type = getItem(position)?.itemType ?: 0
        return if (type in 0..4) type else 0
    }

    override fun convert(helper: BaseViewHolder, item: StudentWorkEntity?) {
        // A null item gives a null type, which falls to the else branch.
        val type = item?.itemType
        if (type == 1 || type == 2
            || type == 3 || type == 4
        ) {
            bindNormalItem(helper, item)
        } else {
            // bindErrorItem sets nothing, so the no-task layout shows as it is inflated.
            bindErrorItem()
        }

    }

    private fun bindNormalItem(helper: BaseViewHolder, item: StudentWorkEntity?) {
        helper.itemView.findViewById<FontTextView>(R.id.item_tv_new_task_title).text =
            getTaskTitle(item)
        helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_content).text =
            getDescribe(item)
        // Every branch sets the visibility of both views, because recycled row views keep whatever
        // the previous row set.
        when (item?.taskType) {
            1 -> {
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_content)
                    .visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label).text = "赏析"
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setBackgroundResource(R.drawable.shape_app_reciation)
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setTextColor(ContextCompat.getColor(mContexts, R.color.color_ffa36427))
            }

            2 -> {
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_content)
                    .visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label).text = "随笔"
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setBackgroundResource(R.drawable.shape_essay)
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setTextColor(ContextCompat.getColor(mContexts, R.color.color_ff9e8b4d))
            }

            3 -> {
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_content)
                    .visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label).text = "作文"
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setBackgroundResource(R.drawable.shape_composition)
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setTextColor(ContextCompat.getColor(mContexts, R.color.color_ff657e65))
            }
            // Reading tasks hide the requirement text even though getDescribe has already filled
            // it.
            4 -> {
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_content)
                    .visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label).text = "阅读"
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setBackgroundResource(R.drawable.shape_read)
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setTextColor(ContextCompat.getColor(mContexts, R.color.color_ffab5043))
            }
            else -> {
                // An unknown or null taskType hides both the label and the requirement text,
                // leaving the title and the deadline row.
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_content)
                    .visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .visibility = View.GONE
            }
        }

        // Both branches set the text and both colors, so a recycled view never keeps the other
        // state's color or caption.
        if (checkIsOverDue(item)) {
            helper.itemView.findViewById<TextView>(R.id.item_tv_remain_time).text =
                getOverTime(item)
            helper.itemView.findViewById<TextView>(R.id.item_tv_remain_time)
                .setTextColor(ContextCompat.getColor(mContexts, R.color.color_ffa14645))
            helper.itemView.findViewById<TextView>(R.id.item_tv_remain_day)
                .setTextColor(ContextCompat.getColor(mContexts, R.color.color_ffa14645))
            helper.itemView.findViewById<TextView>(R.id.item_tv_remain_title).text = "逾期"

        } else {
            // The shown value is the TimeUtil.remainingDays result plus one, so a result of 0
            // displays as 1.
            helper.itemView.findViewById<TextView>(R.id.item_tv_remain_time).text =
                getHandOverTime(item)
            helper.itemView.findViewById<TextView>(R.id.item_tv_remain_time)
                .setTextColor(ContextCompat.getColor(mContexts, R.color.color_333333))
            helper.itemView.findViewById<TextView>(R.id.item_tv_remain_day)
                .setTextColor(ContextCompat.getColor(mContexts, R.color.color_333333))
            helper.itemView.findViewById<TextView>(R.id.item_tv_remain_title).text = "还剩余"

        }
    }

    private fun bindErrorItem(

    ) {

    }

    /**
     * 获取标题
     ***/
    private fun getTaskTitle(item: StudentWorkEntity?): String {
        // A null item gives "未知"; taskType 2 always shows the fixed "心情随笔" whatever its name is;
        // otherwise a missing name falls back to "标题".
        if (item == null) {
            return "未知"
        } else {
            val originTitle = item.originalName ?: "标题"
            if (item.taskType == 2) {
                return "心情随笔"
            } else {
                return originTitle
            }
        }
    }

    /**
     * 获取描述
     ***/
    private fun getDescribe(item: StudentWorkEntity?): String {
        // A null item, a null description or a whitespace-only one such as "  " all give the same
        // default requirement text.
        if (item == null) {
            return "要求:遵循写作规范,按时完成写作任务"
        } else {
            val describe = item.taskDescribe ?: ""
            if (describe.isBlank()) {
                return "要求:遵循写作规范,按时完成写作任务"
            } else {
                return "要求:${describe}"
            }
        }
    }

    /**
     * 获取上交截止时间
     ***/
    private fun getHandOverTime(item: StudentWorkEntity?): String {
        val overT = item?.handOverTime ?: 0L
        val day = TimeUtil.remainingDays(overT)
        return (day + 1).toString()
    }

    /**
     * 获取过期时间
     ***/
    private fun getOverTime(item: StudentWorkEntity?): String {
        // Like getHandOverTime, this adds one to the TimeUtil result, so a result of 0 shows as 1.
        val overT = item?.handOverTime ?: 0L
        val day = TimeUtil.overDays(overT)
        return (day + 1).toString()
    }


    /**
     * 是否过期
     ***/
    private fun checkIsOverDue(item: StudentWorkEntity?): Boolean {
        // A null item or a null handOverTime becomes 0, which is always before the current time,
        // so such rows are shown as overdue.
        val overT = item?.handOverTime ?: 0L
        return System.currentTimeMillis() > overT
    }
}
