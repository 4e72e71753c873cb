package com.xh.article.mission.model;

import com.xh.article.bean.ClassInfo;
import com.xh.article.bean.StudentObjectEntity;
import com.xh.common.http.BaseRequestCallBack;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * Description 作业详情 model层接口
 */
public interface ITaskDetailModel {

    /**
     * 获取布置对象（服务器）
     */
    void getSetStudentObjectReq(String taskId, String classId, XHRequestCallBack.HttpCallBack back);

    /**
     * 获取布置对象（本地）
     */
    List<StudentObjectEntity> getStudentObjectDb(String taskId, String classId);

    /**
     * 获取作业的班级
     */
    void getTaskObject(String taskId, BaseRequestCallBack<List<ClassInfo>> requestCallBack);
}
