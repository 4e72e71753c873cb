package com.xh.article.mission.model;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.mission.bean.TaskDetailReq;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * Description 作业完成情况列表 model层接口
 */
public interface ITaskListModel {

    /**
     * 获取班级文章列表
     */
    void getStudentTaskListReq(TaskDetailReq req, XHRequestCallBack.HttpCallBack callBack);

    /**
     * 从DB获取班级文章列表
     */
    List<ArticleEntity> getStudentTaskListDB(String classId, String taskId, int correctState, int offset);
}
