/*
 * Model for the task-detail screen that fetches the classes and students a task is aimed at.
 * getSetStudentObjectReq wraps the task and class ids in a request bean for ArticleRequest.
 * getStudentObjectDb reads the locally stored student entries for the same pair. getTaskObject
 * fetches a task's classes through TaskService and puts an entry with id "0" and name "全部" at the
 * front before handing the list on.
 */
package com.xh.article.mission.model.impl;

import com.xh.article.bean.ClassInfo;
import com.xh.article.bean.StudentObjectEntity;
import com.xh.article.greendao.StudentObjectEntityDao;
import com.xh.article.mission.bean.GetSetStudentObjectReqBean;
import com.xh.article.mission.model.ITaskDetailModel;
import com.xh.common.db.DBUtil;
import com.xh.common.exception.ErrorInfo;
import com.xh.common.http.BaseRequestCallBack;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.common.http.requests.TaskService;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 作业详情 model层
 */
public class TaskDetailModel implements ITaskDetailModel {

    @Override
    public void getSetStudentObjectReq(String taskId, String classId, XHRequestCallBack.HttpCallBack back) {
        GetSetStudentObjectReqBean model = new GetSetStudentObjectReqBean();
        model.setTaskId(taskId);
        model.setClassId(classId);
        ArticleRequest.getSetStudentObjectReq(model, back);
    }

    @Override
    public List<StudentObjectEntity> getStudentObjectDb(String taskId, String classId) {
        // Both conditions must match, so a row with the right task but another class is left out.
        // With no match the query yields an empty list.
        return DBUtil.getStudentObjectService().queryBuilder()
                .where(StudentObjectEntityDao.Properties.TaskId.eq(taskId), StudentObjectEntityDao.Properties.ClassId.eq(classId))
                .list();
    }

    @Override
    public void getTaskObject(String taskId, final BaseRequestCallBack<List<ClassInfo>> requestCallBack) {
        // The caller's callback is wrapped so the list can be changed before delivery. With a null
        // requestCallBack, both success and failure are dropped.
        TaskService.getTaskObject(taskId, new BaseRequestCallBack<List<ClassInfo>>() {
            @Override
            public void success(List<ClassInfo> listBeanList) {
                if (null != requestCallBack) {
                    // A null list still yields one entry. For example, null becomes [全部], while
                    // [A, B] becomes [全部, A, B]; a non-null list from TaskService is changed in
                    // place.
                    if (null == listBeanList) {
                        listBeanList = new ArrayList<>();
                        ClassInfo classInfo = new ClassInfo("0", "全部");
                        listBeanList.add(classInfo);
                    } else {
                        ClassInfo classInfo = new ClassInfo("0", "全部");
                        listBeanList.add(0, classInfo);
                    }
                    requestCallBack.success(listBeanList);
                }
            }

            @Override
            public void failed(int errorCode, String errorMessage, boolean errorRequest, ErrorInfo errorInfo) {
                if (null != requestCallBack) {
                    requestCallBack.failed(errorCode, errorMessage, errorRequest, errorInfo);
                }
            }
        });
    }
}
