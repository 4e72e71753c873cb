/*
 * Binds the teacher's assigned tasks to cards showing type, name, target groups, hand-in count and
 * deadline, plus a recovery bar that appears only for deleted tasks. Taps on the card, both side
 * menus and the recovery views are all sent through the adapter's child-click callback, so the
 * host screen tells them apart by view id.
 */
package com.xh.article.mission.adpater;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.common.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 老师端作业列表: one card per assigned task; a deleted task (deleteStatus 4) shows its recovery bar.
 */
public class TaskListTecAdapter extends BaseQuickAdapter<StudentWorkEntity, BaseViewHolder> {

    /**
     * The same lookup as the student list: the index is the task type, and 0 or an out-of-range
     * type gives an empty label.
     */
    private static final String[] TYPE_NAMES = {"", "赏析", "随笔", "作文", "阅读"};

    public TaskListTecAdapter(int layoutResId, @Nullable List<StudentWorkEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentWorkEntity item) {
        helper.addOnClickListener(R.id.cardview)
                .addOnClickListener(R.id.left_menu)
                .addOnClickListener(R.id.right_menu)
                .addOnClickListener(R.id.tv_recovery)
                .addOnClickListener(R.id.ll_recovery_container);
        int type = item.getTaskType();
        helper.setText(R.id.tv_task_type, type > 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "");
        helper.setText(R.id.tv_task_name, type == 2 ? "随笔" : item.getOriginalName());
        // CommonUtil flattens the assignment objects into one display string.
        helper.setText(R.id.tv_task_object, CommonUtil.listObject2ObjectString(item.getAssignmentObject()));
        // Formats handed-in and total counts, so 12 of 40 gives 已交12/40人.
        helper.setText(R.id.tv_submit_count, String.format(Locale.getDefault(), "已交%d/%d人", item.getHandInNum(), item.getTotalNum()));
        helper.setText(R.id.tv_time, item.getHandOverTime() > 0
                ? "截止时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.getHandOverTime()))
                : "不限时间");
        // A deleted task shows its recovery bar.
        boolean deleted = item.getDeleteStatus() == 4;
        // setGone shows the view when its second argument is true and hides it otherwise, so the
        // bar is visible only when deleteStatus is 4.
        helper.setGone(R.id.ll_recovery_container, deleted);
    }
}
