/*
 * Shows a student's task cards with type label, task name, requirement, deadline and status label.
 * The status text comes from one adapter-wide flag, so rows that are already bound keep their old
 * text until they are bound again after setIsDone.
 */
package com.xh.article.mission.adpater;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xh.article.R;
import com.xh.article.bean.StudentWorkEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 学生作业列表 (unfinished tasks): type, name, the teacher's requirement and the due time.
 */
public class TaskListStuAdapter extends BaseQuickAdapter<StudentWorkEntity, BaseViewHolder> {

    /**
     * Indexed by task type, with index 0 empty; convert gives types outside 1 to 4 an empty label
     * instead of indexing past the array.
     */
    private static final String[] TYPE_NAMES = {"", "赏析", "随笔", "作文", "阅读"};
    /**
     * Shared by every row and false until setIsDone is called.
     */
    private boolean isDone;

    public TaskListStuAdapter(int layoutResId, @Nullable List<StudentWorkEntity> data) {
        super(layoutResId, data);
    }

    public void setIsDone(boolean isDone) {
        this.isDone = isDone;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentWorkEntity item) {
        int type = item.getTaskType();
        helper.setText(R.id.tv_task_type, type > 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "");
        // Type 2 rows show the fixed word for that type; all other rows show the original's name.
        helper.setText(R.id.tv_task_name, type == 2 ? "随笔" : item.getOriginalName());
        helper.setText(R.id.tv_requirement, TextUtils.isEmpty(item.getTaskDescribe()) ? "遵循写作规范,按时完成写作任务" : item.getTaskDescribe());
        // A hand-over time of 0 or less means no deadline. Otherwise the value is read as epoch
        // milliseconds and formatted in the device's default locale.
        helper.setText(R.id.tv_time, item.getHandOverTime() > 0
                ? "截止时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.getHandOverTime()))
                : "不限时间");
        helper.setText(R.id.tv_status, isDone ? "已完成" : "去完成");
    }
}
