/*
 * Builds the task-list requests and counts for the task list screens. Paged calls fill a
 * TaskListRequest with the page, Constants.PAGE_SIZE and the logged-in user's id and type, then
 * pass it with the caller's callback to TaskService. The two RxJava Single methods normalize
 * fetched entities: student tasks get their id from taskId and the current user id, and articles
 * get articleType and publishedTime from taskType and uploadTime. With refreshType 2,
 * taskStudentNewList also stores its page in the local StudentWorkEntity table, keeping existing
 * autoIds, and then posts a refresh event.
 */
package com.xh.article.mission.model.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.bean.response.TaskListResponse;
import com.xh.article.greendao.StudentWorkEntityDao;
import com.xh.article.mission.bean.TaskListRequest;
import com.xh.article.mission.bean.WhetherExistenceReqBean;
import com.xh.article.mission.model.ITaskListTeacherModel;
import com.xh.article.net.TaskApi;
import com.xh.common.constants.Constants;
import com.xh.common.db.DBUtil;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.common.http.requests.TaskService;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHSPUtil;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TaskListTeacherModel implements ITaskListTeacherModel {

    @Override
    public void getTaskList(int page, CallBack<TaskListResponse> callBack) {
        // Callers choose only the page: page size is fixed and the user fields come from the
        // logged-in user. The overload below differs only by also setting submitStatus.
        TaskListRequest params = new TaskListRequest();
        params.setPage(page);
        params.setPageSize(Constants.PAGE_SIZE);
        params.setUserId(CommonUtil.getUserId());
        params.setUserType(UserInfoUtil.getUserType());
        TaskService.getTaskList(params, callBack);
    }

    @Override
    public void getTaskList(int page, int submitStatus, CallBack<TaskListResponse> callBack) {
        TaskListRequest params = new TaskListRequest();
        params.setPage(page);
        params.setSubmitStatus(submitStatus);
        params.setPageSize(Constants.PAGE_SIZE);
        params.setUserId(CommonUtil.getUserId());
        params.setUserType(UserInfoUtil.getUserType());
        TaskService.getTaskList(params, callBack);
    }

    @Override
    public void getCompleteTaskList(int page, CallBack<BaseResponse<ArticleEntity>> callBack) {
        TaskListRequest params = new TaskListRequest();
        params.setPage(page);
        params.setPageSize(Constants.PAGE_SIZE);
        params.setUserId(CommonUtil.getUserId());
        params.setUserType(UserInfoUtil.getUserType());
        TaskService.getCompleteTaskList(params, callBack);
    }

    @Override
    public long getTaskNum(int type) {
        // Type 1 does not query the database; it returns the int saved under "BUBBLE_NUM", widened
        // to long.
        if (type == 1) {
            return XHSPUtil.getInt("BUBBLE_NUM");
        } else {
            // Teachers count every stored row with this task status. Other users count only rows
            // that also have submit status 2, so for type 0 a student gets the number of status-0
            // rows with submit status 2.
            if (CommonUtil.isTeacher()) {
                return DBUtil.getStudentWorkService()
                        .queryBuilder()
                        .where(StudentWorkEntityDao.Properties.TaskStatus.eq(type))
                        .count();
            } else {
                return DBUtil.getStudentWorkService()
                        .queryBuilder()
                        .where(StudentWorkEntityDao.Properties.TaskStatus.eq(type), StudentWorkEntityDao
                                .Properties.SubmitStatus.eq(2))
                        .count();
            }
        }
    }

    @Override
    public void operateTask(boolean isDelete, String taskId, CallBack<String> callback) {
        // isDelete true sends 2 and false sends 1; the server takes the code, not the flag.
        TaskService.operateTask(isDelete ? 2 : 1, taskId, callback);
    }

    @Override
    public void openTask(String taskId, CallBack<String> callback) {
        TaskService.openTask(taskId, callback);
    }

    /**
     * 判断是否已写作
     *
     * @param callBack 回调
     * @param entity   studentWorkEntity对象
     */
    @Override
    public void whetherExistenceReq(StudentWorkEntity entity, XHRequestCallBack.HttpCallBack callBack) {
        // Same field mapping as TaskListStudentModel.whetherExistenceReq, including the entity's
        // id sent as the task id.
        WhetherExistenceReqBean model = new WhetherExistenceReqBean();
        model.setArticleType(entity.getTaskType());
        model.setOriginalId(entity.getOriginalId());
        model.setTaskId(entity.getId());
        model.setUserId(entity.getUserId());
        ArticleRequest.whetherExistenceReq(model, callBack);
    }

    @Override
    public Single<ArrayList<StudentWorkEntity>> taskStudentNewList(int page, final int pageSize, int status,
                                                                   final int refreshType) {
        // map runs first on the fetched list, then doOnSuccess gets the rewritten list before
        // subscribers do. An error from the API or from either step reaches subscribers as the
        // Single's error, and notifyRefresh is then skipped.
        return TaskApi.INSTANCE.taskStudentNewList(page, pageSize, status)
                .map(new Function<ArrayList<StudentWorkEntity>, ArrayList<StudentWorkEntity>>() {
                    @Override
                    public ArrayList<StudentWorkEntity> apply(ArrayList<StudentWorkEntity> tasks) throws Exception {
                        ArrayList<StudentWorkEntity> result = new ArrayList<>();
                        int size = tasks.size();
                        // The current user's id is read once per page and cast to int before it is
                        // set on each task.
                        int id = (int) UserInfoUtil.getUserId();
                        for (int i = 0; i < size; i++) {
                            StudentWorkEntity task = tasks.get(i);
                            // Copying taskId into id makes id the key that notifyRefresh matches
                            // against the local table.
                            task.setId(task.getTaskId());
                            task.setUserId(id);
                            result.add(task);
                        }
                        return result;
                    }
                }).doOnSuccess(new Consumer<ArrayList<StudentWorkEntity>>() {
                    @Override
                    public void accept(ArrayList<StudentWorkEntity> studentWorkEntities) throws Exception {
                        notifyRefresh(studentWorkEntities, refreshType);
                    }
                });
    }

    @Override
    public Single<ArrayList<ArticleEntity>> studentCompleteArticle(int page, int pageSize) {
        return TaskApi.INSTANCE.taskStudentCompleteList(page, pageSize)
                .map(new Function<ArrayList<ArticleEntity>, ArrayList<ArticleEntity>>() {
                    @Override
                    public ArrayList<ArticleEntity> apply(ArrayList<ArticleEntity> articles) throws Exception {
                        ArrayList<ArticleEntity> result = new ArrayList<>();
                        int size = articles.size();
                        for (int i = 0; i < size; i++) {
                            ArticleEntity entity = articles.get(i);
                            // Completed articles carry taskType and uploadTime, which are copied
                            // into articleType and publishedTime. This path writes nothing to the
                            // database and posts no event.
                            entity.setArticleType(entity.getTaskType());
                            entity.setPublishedTime(entity.getUploadTime());
                            result.add(entity);
                        }
                        return result;
                    }
                });
    }

    /**
     * 仅在刷新类型为 2 时，保留本地 autoId 写入数据库并通知列表刷新
     */
    private void notifyRefresh(ArrayList<StudentWorkEntity> result, int refreshType) {
        if (refreshType != 2) {
            return;
        }
        // A null result skips the database write, but the refresh event below is still posted.
        if (null != result) {
            List<String> taskIds = new ArrayList<>();
            for (StudentWorkEntity task : result) {
                taskIds.add(task.getId());
            }
            // Existing local rows are looked up only by the ids in the fetched page.
            List<StudentWorkEntity> tasks = DBUtil.getStudentWorkService().queryBuilder().where(StudentWorkEntityDao
                    .Properties.Id.in(taskIds)).list();
            Map<String, Long> tmp = new HashMap<>();
            for (StudentWorkEntity task : tasks) {
                tmp.put(task.getId(), task.getAutoId());
            }
            // Reusing the stored autoId ties each fetched task to its existing row; tasks not yet
            // stored keep the autoId they came with. For example, with page ids A and B and a
            // local row A with autoId 7, A is written with autoId 7 and B as it came.
            for (StudentWorkEntity task : result) {
                if (tmp.containsKey(task.getId())) {
                    task.setAutoId(tmp.get(task.getId()));
                }
            }
            DBUtil.getStudentWorkService().insertOrUpdate(result);
        }
        // Posted only after the write call has returned.
        EventBus.getDefault().post(new MessageEvent("REFRESH_TASK_LIST_SUCCESS"));
    }
}
