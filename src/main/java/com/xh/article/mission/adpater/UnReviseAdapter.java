/*
 * Binds each article sent back for revision to a row with a fixed status label, its content, the
 * author's name and class, and a time.
 */
package com.xh.article.mission.adpater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.article.bean.ArticleEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 待修改: the student's articles returned for revision.
 */
public class UnReviseAdapter extends BaseQuickAdapter<ArticleEntity, BaseViewHolder> {

    public UnReviseAdapter(int layoutResId, @Nullable List<ArticleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleEntity item) {
        helper.setText(R.id.tv_article_title, item.getTitle());
        helper.setText(R.id.tv_unrevise, "待修改");
        helper.setText(R.id.tv_article_content, item.getContent());
        helper.setText(R.id.tv_author_name, item.getUserName());
        helper.setText(R.id.tv_author_class_name, item.getClassName());
        // Falls back to the creation time when the published time is 0, so an article with no
        // publish time still shows when it was created; both values are read as epoch
        // milliseconds.
        helper.setText(R.id.tv_author_modify_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(item.getPublishedTime() == 0 ? item.getCreateTime() : item.getPublishedTime())));
    }
}
