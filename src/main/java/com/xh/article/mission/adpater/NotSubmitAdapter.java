/*
 * Binds each not-submitted student to a list row: the name, and a remind label whose text depends
 * on whether that student was already reminded.
 */
package com.xh.article.mission.adpater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.bean.NotSubmitEntity;

import java.util.List;

/**
 * 未提交作业的学生: name and a remind button (type 1 = already reminded).
 */
public class NotSubmitAdapter extends BaseQuickAdapter<NotSubmitEntity, BaseViewHolder> {

    public NotSubmitAdapter(int layoutResId, @Nullable List<NotSubmitEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotSubmitEntity item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_remind, item.getType() == 1 ? "已提醒" : "提醒");
        // Registers the remind label for the adapter's child-click callback, so the host screen
        // decides what a tap does.
        helper.addOnClickListener(R.id.tv_remind);
    }
}
