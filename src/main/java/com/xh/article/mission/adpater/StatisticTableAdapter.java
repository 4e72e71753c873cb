/*
 * Fills one statistics-table row for each leader-board entry. Identity columns are shown as given,
 * while counts and the score go through placeholders so that zero or negative values show as a
 * dash. Every count column uses the shared count helper, so all count cells format the same way.
 */
package com.xh.article.mission.adpater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.mission.bean.LeaderBoardEntity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 统计表: one row per student, the same columns as the header row of StatisticTableActivity.
 */
public class StatisticTableAdapter extends BaseQuickAdapter<LeaderBoardEntity, BaseViewHolder> {

    public StatisticTableAdapter(int layoutResId, @Nullable List<LeaderBoardEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaderBoardEntity item) {
        helper.setText(R.id.tv_id, item.getStuNumber());
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_class_name, item.getClassName());
        helper.setText(R.id.tv_article_num, count(item.getTotalArticles()));
        // An integral at or below zero shows a dash. Otherwise DecimalFormat groups thousands and
        // keeps at most two decimals, so 12345.678 becomes 12,345.68 and 80.0 becomes 80.
        helper.setText(R.id.tv_integral, item.getIntegral() <= 0f ? "-" : new DecimalFormat("###,###,###.##").format(item.getIntegral()));
        // Same column order as the header row: essay column holds appreciations and vice versa.
        helper.setText(R.id.tv_essay_num, count(item.getAppreciate()));
        helper.setText(R.id.tv_comment_num, count(item.getComment()));
        helper.setText(R.id.tv_appreciation_num, count(item.getEssary()));
        helper.setText(R.id.tv_composition_num, count(item.getTopicGiven()));
    }

    /**
     * Turns a count into its cell text: 0 or any negative count gives "-", and 7 gives "7".
     */
    private static String count(int n) {
        return n <= 0 ? "-" : String.valueOf(n);
    }
}
