/*
 * Teacher task-list view contract: receives paged work entities, resets refreshing, and is told of
 * an opened position or an item change with a delete flag.
 */
package com.xh.article.mission.ui;

import com.xh.article.bean.StudentWorkEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface ITaskListTeacherView extends IBaseView {
    void updateList(boolean isLoadMore, List<StudentWorkEntity> datas);

    void resetRefreshLayout();

    void openSuccessful(int position);

    void notifyItem(boolean isDelete);
}
