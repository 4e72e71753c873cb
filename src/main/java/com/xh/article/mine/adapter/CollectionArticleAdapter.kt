/*
 * Reuses OpinionAdapter's article binding with collection layouts for view types 0 and 1, and adds
 * a cancel-collect button to each row.
 */
package com.xh.article.mine.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.xh.article.R
import com.xh.article.adapter.OpinionAdapter
import com.xh.article.article.bean.ArticleEntity

class CollectionArticleAdapter(
    articles: List<ArticleEntity>?,
    private val flag: Int = 0) : OpinionAdapter(articles) {

    init {
        addItemType(0,
            R.layout.item_article_layout_with_title_collection)
        addItemType(1,
            R.layout.item_article_layout_collection)
    }

    override fun convert(holder: BaseViewHolder, item: ArticleEntity?) {
        super.convert(holder, item)
        // Only flag 0, the default, shows the button, but the click listener is registered either
        // way.
        holder.setVisible(R.id.tv_cancel_collect,flag == 0)
        holder.addOnClickListener(R.id.tv_cancel_collect)
    }

}
