/*
 * Binds each finished-task article to a row with its title, its original's name, its publish time,
 * and either its score or a not-yet-marked label.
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
 * 学生已完成作业: the submitted article, its original, time and score (未批 until corrected).
 */
public class TaskListStuDoneAdapter extends BaseQuickAdapter<ArticleEntity, BaseViewHolder> {

    public TaskListStuDoneAdapter(int layoutResId, @Nullable List<ArticleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleEntity item) {
        helper.setText(R.id.tv_article_title, item.getTitle());
        helper.setText(R.id.tv_original_name, item.getOriginalName());
        // Publish time is read as epoch milliseconds with no check for 0, so a zero time is
        // formatted as the epoch start rather than hidden.
        helper.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.getPublishedTime())));
        // Correct state 1 shows the not-yet-marked label, and any other state prints the raw
        // score.
        helper.setText(R.id.tvScore, item.getCorrectState() == 1 ? "未批" : String.valueOf(item.getScore()));
    }
}
