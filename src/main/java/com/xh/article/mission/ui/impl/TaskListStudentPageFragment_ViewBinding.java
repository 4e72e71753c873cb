/*
 * Binds the fragment's list and refresh layout from its root view and clears both in unbind. A
 * missing view or one of the wrong type throws during binding, and a second unbind throws
 * IllegalStateException.
 */
package com.xh.article.mission.ui.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xh.article.R;

public class TaskListStudentPageFragment_ViewBinding implements Unbinder {
  private TaskListStudentPageFragment target;

  public TaskListStudentPageFragment_ViewBinding(TaskListStudentPageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskListStudentPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared for the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
