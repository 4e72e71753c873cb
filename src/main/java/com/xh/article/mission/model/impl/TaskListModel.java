/*
 * Loads the student articles of one class for one task. The list comes either from the server
 * through ArticleRequest or from the local ArticleEntity table, one page at a time.
 */
package com.xh.article.mission.model.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.greendao.ArticleEntityDao;
import com.xh.article.mission.bean.TaskDetailReq;
import com.xh.article.mission.model.ITaskListModel;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * Description 作业完成情况列表 model层
 */
public class TaskListModel implements ITaskListModel {

    /**
     * 获取班级文章列表
     *
     * @param req      req
     * @param callBack callBack
     */
    @Override
    public void getStudentTaskListReq(TaskDetailReq req, XHRequestCallBack.HttpCallBack callBack) {
        ArticleRequest.getStudentTaskListReq(req, callBack);
    }

    @Override
    public List<ArticleEntity> getStudentTaskListDB(String classId, String taskId, int correctState, int offset) {
        // Rows must match task, correction state and class, and are sorted newest PublishedTime
        // first, ten per page. The offset counts rows, not pages, so offset 20 returns rows 21 to
        // 30.
        return DBUtil.getArticleEntityService().queryBuilder()
                .where(ArticleEntityDao.Properties.TaskId.eq(taskId)
                        , ArticleEntityDao.Properties.CorrectState.eq(correctState)
                        , ArticleEntityDao.Properties.ClassId.eq(classId))
                .orderDesc(ArticleEntityDao.Properties.PublishedTime)
                .offset(offset)
                .limit(10)
                .list();
    }
}
