/*
 * Binds each ArticleEntity into an item_article row, filling title, body and the praise and
 * comment counts, and toggling a recommend badge.
 */
package com.xh.article.ranklist.adpater

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.xh.article.R
import com.xh.article.article.bean.ArticleEntity

class ArticleAdapter(data: List<ArticleEntity>) :
    CommonListAdapter<ArticleEntity>(R.layout.item_article, data) {
    override fun convert(helper: BaseViewHolder, item: ArticleEntity?) {
        helper.getView<TextView>(R.id.articleTitle).text = item?.title
        helper.getView<TextView>(R.id.content).text = item?.content
        helper.getView<TextView>(R.id.praiseCount).text = item?.praiseCount?.toString()
        helper.getView<TextView>(com.xh.aartunc.R.id.commentCount).text = item?.commentCount?.toString()
        // A null item or a null flag hides the badge instead of showing it.
        helper.setVisible(R.id.iv_recommend, item?.isRecommendArticle ?: false)

    }
}
