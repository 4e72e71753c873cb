/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout from the inflated view by id, and
 * clears them again on unbind.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class TaskListTeacherFragment_ViewBinding implements Unbinder {
    private TaskListTeacherFragment target;

    @UiThread
    public TaskListTeacherFragment_ViewBinding(TaskListTeacherFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // fragment never receives a null field.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TaskListTeacherFragment target = this.target;
        // After the first unbind the target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.mRefreshLayout = null;
    }
}
