/*
 * Binds the articles of one issue into a single caller-supplied layout, writing title, counts,
 * author, creator, school and publish time for each row. Unlike the multi-type adapters, it has no
 * type switch and always shows the publish time.
 */
package com.xh.article.main.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.bean.ColumnArticleEntity;

import java.util.List;

/**
 * 说明：期下面的文章adapter
 */
public class SerialItemAdapter extends BaseQuickAdapter<ColumnArticleEntity, BaseViewHolder> {

    public SerialItemAdapter(int layoutResId, List<ColumnArticleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ColumnArticleEntity item) {
        baseViewHolder.setText(R.id.tv_article_title, item.getTitle());
        // Quote and read counts are written as bare numbers, and the read-count ID comes from the
        // com.xh.aartunc R class.
        baseViewHolder.setText(R.id.tv_quote_count, String.valueOf(item.getQuoteCount()));//引用量
        baseViewHolder.setText(com.xh.aartunc.R.id.tv_read_count, String.valueOf(item.getReadCount()));//阅读量
        baseViewHolder.setText(R.id.tv_author, "作者: " + (TextUtils.isEmpty(item.getAuthor()) ? "佚名" : item.getAuthor()));
        baseViewHolder.setText(R.id.tv_inputer, "录入者: " + (TextUtils.isEmpty(item.getCreateUserName()) ? "佚名" : item.getCreateUserName()));
        baseViewHolder.setText(R.id.tv_school_name, item.getSchoolName());
        baseViewHolder.setText(R.id.tv_publish_time, item.getCreateTime());
    }
}
