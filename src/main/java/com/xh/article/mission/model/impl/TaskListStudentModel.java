/*
 * Asks the server whether a student already has writing for a task. It copies type, original id,
 * task id and user id from the work entity into a WhetherExistenceReqBean.
 */
package com.xh.article.mission.model.impl;

import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.mission.bean.WhetherExistenceReqBean;
import com.xh.article.mission.model.ITaskListStudentModel;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * Description 学生端作业列表 model层
 */

public class TaskListStudentModel implements ITaskListStudentModel {

    @Override
    public void whetherExistenceReq(StudentWorkEntity workEntity, XHRequestCallBack.HttpCallBack httpCallBack) {
        WhetherExistenceReqBean model = new WhetherExistenceReqBean();
        model.setArticleType(workEntity.getTaskType());
        model.setOriginalId(workEntity.getOriginalId());
        // The bean's task id is taken from the entity's id, not from its taskId field.
        model.setTaskId(workEntity.getId());
        model.setUserId(workEntity.getUserId());
        ArticleRequest.whetherExistenceReq(model, httpCallBack);
    }
}
