/*
 * Binds article rows that show a title, counts and an author line, and switches a batch-selection
 * mode in which a status icon appears. initBatchAssign stores the mode, sets needAnim and rebinds
 * every row. Each convert then calls startAnim, which animates the row's frame between offsets 0
 * and -width. Once needAnim is cleared, later binds, such as rows scrolled into view, jump
 * straight to the final offset. getContent reads the column's librayType from info to decide
 * whether the create time is shown.
 */
package com.xh.article.article.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xh.article.R
import com.xh.article.article.bean.ColumnEntity
import com.xh.article.bean.ArticleListWarpBean
import com.xh.article.bean.ColumnArticleEntity

class BatchAssignAdapter(private val mContexts: Context, private val info: ColumnEntity?) :
    BaseQuickAdapter<ArticleListWarpBean, BaseViewHolder>(R.layout.item_batch_assign) {

    private var batchAssign = false
    var needAnim = false

    private val width by lazy {
        mContexts.resources.getDimensionPixelSize(R.dimen.dp_48)
    }

    fun initBatchAssign(batchAssign: Boolean) {
        this.batchAssign = batchAssign
        this.needAnim = true
        notifyDataSetChanged()
        // Clearing needAnim after 200 ms limits the animation to the rows rebound by this call;
        // rows bound later snap into place while the 500 ms animations finish.
        recyclerView?.postDelayed({
            needAnim = false
        }, 200)
    }

    fun isBatchAssign() = batchAssign

    override fun convert(helper: BaseViewHolder, item: ArticleListWarpBean?) {
        if (item == null) return
        val view = helper.itemView

        val data = item.entity
        view.findViewById<TextView>(R.id.tv_item_title).text = data.title ?: ""

        view.findViewById<TextView>(R.id.tv_item_quote_count).text = data.quoteCount.toString()
        view.findViewById<TextView>(R.id.tv_item_read_count).text = data.readCount.toString()

        view.findViewById<TextView>(R.id.tv_item_content).text = getContent(data)

        val ivVisibility = view.findViewById<ImageView>(R.id.iv_item_icon_status)
        ivVisibility.setImageResource(if (item.select) R.mipmap.ic_multiple else R.mipmap.choose)

        val lastLabelTv = view.findViewById<TextView>(R.id.lastLabelTv)
        lastLabelTv.visibility = if (item.last) View.VISIBLE else View.GONE

        val checkbox = view.findViewById<ImageView>(R.id.iv_item_icon_status)
        checkbox.visibility = if (batchAssign) View.VISIBLE else View.GONE
        val frameView = view.findViewById<FrameLayout>(R.id.item_frame)
        startAnim(frameView)
    }

    private fun getContent(item: ColumnArticleEntity?): String {
        // A null or blank author falls back to the same placeholder name used for a missing
        // creator.
        val author = if (item?.author.isNullOrBlank()) "佚名" else item?.author ?: "佚名"
        val toString = item?.createUserName ?: "佚名"
        val schoolName = item?.schoolName ?: ""

        val oaArticleTime =
            if (info?.librayType == 120)
                item?.createTime ?: ""
            else ""
        // For example, with no school name the text ends at the creator name and no time is shown;
        // with school "S", librayType 120 and time "T", it ends with "/S    T".
        return "作者: $author     录入者: $toString${if (!schoolName.isNullOrBlank()) "/${schoolName}    $oaArticleTime" else ""}"
    }

    private fun startAnim(view: View) {
        // With batch mode on, the frame animates from 0 to -width, which shifts its content right;
        // with batch mode off, it goes from -width back to 0.
        val end = if (isBatchAssign()) -width else 0
        val start = if (isBatchAssign()) 0 else -width
        if (needAnim) {
            val animator = ValueAnimator.ofInt(start, end)
            //添加监听器来更新视图的位置
            animator.addUpdateListener {
                // A value that is not an Int scrolls the frame to 0.
                val animatedValue = it.animatedValue as? Int
                //更新视图的位置，即虚拟的x坐标值
                view.scrollTo(animatedValue ?: 0, 0)
            }
            animator.duration = 500
            animator.start()
        } else {
            view.scrollTo(end, 0)
        }
    }
}
