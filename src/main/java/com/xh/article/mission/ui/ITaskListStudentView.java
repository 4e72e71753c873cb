/*
 * Student task-list view contract that receives bubble count info and a number of unrevised items.
 */
package com.xh.article.mission.ui;

import com.xh.article.mission.bean.BubbleInfo;
import com.xh.xhcore.common.base.IBaseView;

public interface ITaskListStudentView extends IBaseView  {

    void updateCountLoadSuccess(BubbleInfo countBean);

    void setUnRevise(int num);
}
