package com.xh.article.mission.model;

import com.xh.article.bean.StudentWorkEntity;
import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * Description 学生作业列表 model层接口
 */
public interface ITaskListStudentModel {

    /**
     * 判断是否已写作
     */
    void whetherExistenceReq(StudentWorkEntity workEntity, XHRequestCallBack.HttpCallBack httpCallBack);
}
