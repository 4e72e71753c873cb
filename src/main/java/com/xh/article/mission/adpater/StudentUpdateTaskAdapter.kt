/*
 * Binds a list of ArticleEntity items to several row layouts: articleType 1 to 3 share one
 * task-row layout, 4 uses a reading-row layout, and 0 or any other value shows the no-task layout.
 * getDefItemViewType turns each item's articleType into a layout key, and convert branches on that
 * same key to pick a bind method. Both bind methods take the title from getTitle and format
 * publishedTime with TimeUtil. The constructor's flag controls whether normal task rows also show
 * a score, which TaskScoreHelper fills in.
 */
package com.xh.article.mission.adpater

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xh.article.R
import com.xh.article.article.bean.ArticleEntity
import com.xh.article.article.help.TaskScoreHelper
import com.xh.common.util.TimeUtil
import com.xh.common.widget.FontTextView

/**
 * 修订任务列表适配器
 *
 */
class StudentUpdateTaskAdapter(
    private val mContexts: Context,
    private val flag: Int = 0
) : BaseMultiItemQuickAdapter<ArticleEntity, BaseViewHolder>(
    arrayListOf()
) {

    /**
     * Every value that getDefItemViewType can return, 0 through 4, is registered here, so each row
     * has a layout to inflate.
     */
    init {
        addItemType(
            1,  //赏析
            R.layout.item_student_update_task
        )
        addItemType(
            2,  //随笔
            R.layout.item_student_update_task
        )
        addItemType(
            3,  //作文
            R.layout.item_student_update_task
        )

        addItemType(
            4,  //阅读
            R.layout.item_student_read_task
        )

        addItemType(
            0,  //无任务
            R.layout.item_no_task
        )

    }

    override fun getDefItemViewType(position: Int): Int {
        //重写多布局必需要重写
        val articleEntity = getItem(position)
        // A missing item, a null articleType or an unregistered articleType maps to 0, so it renders
        // the no-task layout instead of a task row.
        val type = articleEntity?.articleType ?: 0
        // A negative type such as -1 also fails this range check and becomes 0.
        return if (type in 0..4) type else 0

    }

    override fun convert(helper: BaseViewHolder, item: ArticleEntity?) {
        // This branches on the row's view type rather than on item.articleType, so an out-of-range
        // type lands in the else branch, which binds nothing.
        when (getItemViewType(helper.adapterPosition)) {
            1,  //赏析
            2,  //随笔
            3,  //作文
            ->
                bindNormalData(helper,item)
            4, //阅读
            ->
                bindReadData(helper,item)
            else -> bindErrorData()
        }
    }
    /**
     * 无任务
     */
    private fun bindErrorData() {

    }

    /**
     * 阅读
     * @param helper
     */
    private fun bindReadData(helper: BaseViewHolder,item:ArticleEntity?) {
        // Only type 4 rows reach this method, so the label always gets the same reading text,
        // background and color.
        helper.itemView.findViewById<TextView>(R.id.item_tv_read_task_label).text = "阅读"
        helper.itemView.findViewById<TextView>(R.id.item_tv_read_task_label)
            .setBackgroundResource(R.drawable.shape_read)
        helper.itemView.findViewById<TextView>(R.id.item_tv_read_task_label)
            .setTextColor(ContextCompat.getColor(mContexts, R.color.color_ffab5043))

        helper.itemView.findViewById<FontTextView>(R.id.item_tv_read_task_title).text = getTitle(item)
        // A null item or a null publishedTime is turned into 0 before formatting, so the time text
        // is still set rather than the call failing.
        helper.itemView.findViewById<TextView>(R.id.tv_item_read_task_time).text = TimeUtil.longTimeToString(item?.publishedTime?:0.toLong())

    }
    /**
     * 任务标题
     * @return String
     */
    private fun getTitle(item: ArticleEntity?): String {
         // Compositions and essays show their own title, while appreciation and reading tasks show
         // originalName. A null field gives an empty string, and a null item or an unknown type
         // gives the error text.
         return when (item?.articleType) {
            3,  //作文
            2 ->  //随笔
                 item.title?:""
            1 ->  //赏析
                item.originalName?:""
            4, //阅读
            ->
                item.originalName?:""
            else -> "类型有误"
        }
    }
    /**
     * 赏析、随笔、作文
     * @param helper
     */
    private fun bindNormalData(helper: BaseViewHolder, item: ArticleEntity?) {
        helper.itemView.findViewById<FontTextView>(R.id.item_tv_task_title).text = getTitle(item)

        helper.itemView.findViewById<TextView>(R.id.tv_item_task_content).text =  item?.content?:""

        helper.itemView.findViewById<TextView>(R.id.tv_item_task_time).text = TimeUtil.longTimeToString(item?.publishedTime?:0.toLong())

        // Each type sets its own label text, background and color, and any other type hides the
        // label. Visibility is set in every branch, so a recycled row never keeps the previous
        // item's label.
        when (item?.articleType) {
            1 ->  //赏析
            {
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label).text = "赏析"
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setBackgroundResource(R.drawable.shape_app_reciation)
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setTextColor(ContextCompat.getColor(mContexts, R.color.color_ffa36427))
            }
            2 ->  //随笔
            {
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label).text = "随笔"
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setBackgroundResource(R.drawable.shape_essay)
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setTextColor(ContextCompat.getColor(mContexts, R.color.color_ff9e8b4d))
            }
            3 ->  //作文
            {
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label).text = "作文"
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setBackgroundResource(R.drawable.shape_composition)
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label)
                    .setTextColor(ContextCompat.getColor(mContexts, R.color.color_ff657e65))
            }
            else ->{
                helper.itemView.findViewById<TextView>(R.id.item_tv_new_task_label).visibility =
                    View.GONE
            }
        }
        // A non-zero flag shows the score and 0 hides it. Both branches set visibility, so a
        // reused row does not keep a stale score.
        if (flag != 0) {
            helper.itemView.findViewById<TextView>(R.id.item_tv_task_score).visibility= View.VISIBLE
            TaskScoreHelper.handelScore(item, helper.itemView.findViewById<TextView>(R.id.item_tv_task_score))
        } else {
            helper.itemView.findViewById<TextView>(R.id.item_tv_task_score).visibility= View.GONE
        }
    }
}
