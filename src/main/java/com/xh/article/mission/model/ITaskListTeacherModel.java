package com.xh.article.mission.model;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.bean.response.TaskListResponse;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.xhcore.common.http.XHRequestCallBack;

import io.reactivex.Single;

import java.util.ArrayList;

/**
 * Description 作业列表 model层接口
 */
public interface ITaskListTeacherModel {

    /**
     * 获取作业列表
     */
    void getTaskList(int page, CallBack<TaskListResponse> callBack);

    /**
     * 按提交状态获取作业列表
     */
    void getTaskList(int page, int submitStatus, CallBack<TaskListResponse> callBack);

    /**
     * 获取已完成作业
     */
    void getCompleteTaskList(int page, CallBack<BaseResponse<ArticleEntity>> callBack);

    /**
     * 获取作业数量
     */
    long getTaskNum(int type);

    /**
     * 删除/恢复作业
     */
    void operateTask(boolean isDelete, String taskId, CallBack<String> callback);

    /**
     * 打开作业
     */
    void openTask(String taskId, CallBack<String> callback);

    /**
     * 判断是否已写作
     */
    void whetherExistenceReq(StudentWorkEntity entity, XHRequestCallBack.HttpCallBack callBack);

    /**
     * 学生新作业列表
     */
    Single<ArrayList<StudentWorkEntity>> taskStudentNewList(int page, int pageSize, int status, int refreshType);

    /**
     * 学生已完成作业列表
     */
    Single<ArrayList<ArticleEntity>> studentCompleteArticle(int page, int pageSize);
}
