/*
 * Binds each comment's text and its formatted creation time into an item_comment row.
 */
package com.xh.article.ranklist.adpater

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.xh.article.R
import com.xh.article.ranklist.bean.CommentBean
import com.xh.common.util.TimeUtil
import java.util.Date

class CommentAdapter(data: List<CommentBean.Data>) :
    CommonListAdapter<CommentBean.Data>(R.layout.item_comment, data) {
    override fun convert(helper: BaseViewHolder, item: CommentBean.Data?) {
        helper.getView<TextView>(R.id.content)?.text = item?.content
        // A missing item or createTime falls back to the current time in milliseconds, so the row
        // shows the moment it was bound.
        helper.getView<TextView>(R.id.time)?.text =
            TimeUtil.formatTime(item?.createTime ?: Date().time)
    }
}
