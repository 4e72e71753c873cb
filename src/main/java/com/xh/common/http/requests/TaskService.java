/*
 * Wraps the task and article network calls in static methods. Each method builds an endpoint path,
 * sends it through HttpBaseReq, and handles the result in an anonymous callback. Most success
 * paths first merge server data into the local database, shared preferences or an EventBus
 * message, then pass the result to the caller's callback. Most failure paths log the error and
 * hand it to FailHandler.handleFail together with getBusinessErrorMsg(). The class holds no state
 * of its own beyond TAG, and every method accepts a null callback.
 */
package com.xh.common.http.requests;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.xh.aartunc.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.ClassInfo;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.article.bean.request.ArticleCorrectRequest;
import com.xh.article.bean.response.TaskListResponse;
import com.xh.article.greendao.StudentWorkEntityDao;
import com.xh.article.mission.bean.TaskListRequest;
import com.xh.common.constants.Constants;
import com.xh.common.db.DBUtil;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.exception.ErrorInfo;
import com.xh.common.http.BaseRequestCallBack;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.JsonUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TaskService {
    private static final String TAG = "TaskService";

    public static void getTaskList(TaskListRequest taskListRequest, CallBack<TaskListResponse> callBack) {
        // The user id in this path comes from the request object, not from CommonUtil.getUserId()
        // as in getCompleteTaskList, so the caller decides whose tasks are listed.
        String url = String.format(Locale.getDefault(), "/api/v2/%s/task/list", taskListRequest.getUserId());
        HttpBaseReq.requestGet(url, taskListRequest, new XHRequestCallBack.HttpCallBack<TaskListResponse>() {
            @Override
            public void success(TaskListResponse result) {
                // A null body counts as a parse failure: the caller gets onFail with code -1 and
                // the localized message, and nothing is saved or counted.
                if (result == null) {
                    if (null != callBack) {
                        callBack.onFail(-1, CommonUtil.getString(R.string.data_analysis_exception), getHttpMsg());
                    }
                    return;
                }
                List<StudentWorkEntity> studentWorkEntityList = result.getData();
                int bubbleNum = result.getBubbleNum();
                //保存任务数量
                XHSPUtil.put("BUBBLE_NUM", bubbleNum);
                XHLog.d(TAG, "未提交作业任务数:" + bubbleNum);
                // 沿用本地已保存记录的 autoId，再写入数据库
                if (studentWorkEntityList != null) {
                    // Gathers the server ids so that every matching local row can be fetched with
                    // one IN query instead of one query per task.
                    List<String> ids = new ArrayList<>();
                    for (StudentWorkEntity entity : studentWorkEntityList) {
                        ids.add(entity.getId());
                    }
                    List<StudentWorkEntity> saveStudentWork = DBUtil.getStudentWorkService().queryBuilder().where(StudentWorkEntityDao.Properties.Id.in(ids)).list();
                    Map<String, Long> workIdAutoId = new HashMap<>();
                    for (StudentWorkEntity t : saveStudentWork) {
                        // Maps each stored task id to its local autoId; if two stored rows share
                        // an id, the one read last wins.
                        workIdAutoId.put(t.getId(), t.getAutoId());
                    }
                    for (StudentWorkEntity entity : studentWorkEntityList) {
                        // Only tasks already stored get an autoId copied in, so the written entity
                        // carries the same autoId as the existing row with that id; new tasks keep
                        // whatever autoId the parsed object has.
                        if (workIdAutoId.containsKey(entity.getId())) {
                            entity.setAutoId(workIdAutoId.get(entity.getId()));
                        }
                    }
                    // The whole list is written before onSuccess runs, so the caller can read the
                    // updated rows from the database straight away.
                    DBUtil.getStudentWorkService().insertOrUpdate(studentWorkEntityList);
                }
                if (null != callBack) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                XHLog.e(TAG, "code:" + errCode + "  msg:" + errMsg);
                // Logs the failure first, because FailHandler receives only the code, the message
                // and the business error text.
                FailHandler.handleFail(errCode, errMsg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 更新任务操作状态（type=2:删除）
     */
    public static void operateTask(int type, String taskAssignId, CallBack<String> callBack) {
        // Example: type 2, taskAssignId "a1" and user 7 give "/api/v1/task/a1/user/7/type/2".
        String url = String.format(Locale.getDefault(), "/api/v1/task/%s/user/%s/type/%s", taskAssignId, CommonUtil.getUserId(), type);
        // The PATCH sends an empty string as its body; the action is carried entirely by the path.
        HttpBaseReq.requestPatch(url, "", new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String result) {
                try {
                    // The local row must match both the task id and the current user. Any
                    // exception from this lookup or from the update is caught below, so the local
                    // state may stay unchanged.
                    StudentWorkEntity studentWorkEntity = DBUtil.getStudentWorkService().queryBuilder().where(StudentWorkEntityDao.Properties.Id.eq(taskAssignId), StudentWorkEntityDao.Properties.UserId.eq(CommonUtil.getUserId())).unique();
                    if (studentWorkEntity != null) {
                        // Type 2 marks the row with deleteStatus 4; every other type writes 1.
                        if (type == 2) {
                            studentWorkEntity.setDeleteStatus(4);
                        } else {
                            studentWorkEntity.setDeleteStatus(1);
                        }
                        DBUtil.getStudentWorkService().insertOrUpdate(studentWorkEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally, so the caller's onSuccess fires after a server success even
                    // if the local update threw.
                    if (null != callBack) {
                        callBack.onSuccess(result);
                    }
                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                XHLog.e(TAG, "code:" + errCode + "  msg:" + errMsg);
                FailHandler.handleFail(errCode, errMsg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    //查找订正文章
    public static void getCorrectArticles(ArticleCorrectRequest request, CallBack<BaseResponse<ArticleEntity>> callBack) {
        HttpBaseReq.requestPost("/api/v1/article/corrected", request, new XHRequestCallBack.HttpCallBack<BaseResponse<ArticleEntity>>() {
            @Override
            public void success(BaseResponse<ArticleEntity> result) {
                // Unlike getTaskList, a null result skips the database write and the event, but
                // onSuccess is still called, with null.
                if (result != null) {
                    List<ArticleEntity> list = result.getData();
                    // A null or empty list leaves the article table untouched.
                    if (!CommonUtil.isListNullOrEmpty(list)) {
                        DBUtil.getArticleEntityService().insertOrUpdate(list);
                    }
                    try {
                        // 发送修改消息
                        MessageEvent message = new MessageEvent("modifyNum");
                        Bundle bundle = new Bundle();
                        bundle.putInt("modifyNum", result.getModifyNum());
                        message.setBundle(bundle);
                        EventBus.getDefault().post(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != callBack) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                XHLog.e(TAG, "code:" + errCode + "  msg:" + errMsg);
                FailHandler.handleFail(errCode, errMsg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 获取已完成任务列表
     */
    public static void getCompleteTaskList(TaskListRequest taskListRequest, CallBack<BaseResponse<ArticleEntity>> callBack) {
        // The path uses the current user's id from CommonUtil and ignores any user id in
        // taskListRequest; the request itself is passed as the request data.
        String url = String.format(Locale.getDefault(), "/api/v1/%s/completed/task", CommonUtil.getUserId());
        HttpBaseReq.requestGet(url, taskListRequest, new XHRequestCallBack.HttpCallBack<BaseResponse<ArticleEntity>>() {

            @Override
            public void success(BaseResponse<ArticleEntity> result) {
                // Same storage and "modifyNum" event handling as getCorrectArticles, including
                // calling onSuccess with a null result.
                if (result != null) {
                    List<ArticleEntity> list = result.getData();
                    if (!CommonUtil.isListNullOrEmpty(list)) {
                        DBUtil.getArticleEntityService().insertOrUpdate(list);
                    }
                    try {
                        // 发送修改消息
                        MessageEvent message = new MessageEvent("modifyNum");
                        Bundle bundle = new Bundle();
                        bundle.putInt("modifyNum", result.getModifyNum());
                        message.setBundle(bundle);
                        EventBus.getDefault().post(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != callBack) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                XHLog.e(TAG, "code:" + errCode + "  msg:" + errMsg);
                FailHandler.handleFail(errCode, errMsg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 获取某个任务的详情
     */
    public static void getTheTaskDetail(String taskAssignId, CallBack<StudentWorkEntity> callBack) {
        String url = String.format(Locale.getDefault(), "/api/v1/taskAssignment/%s", taskAssignId);
        // The taskAssignId appears both in the path and as the request data.
        HttpBaseReq.requestGet(url, taskAssignId, new XHRequestCallBack.HttpCallBack<StudentWorkEntity>() {

            @Override
            public void success(StudentWorkEntity result) {
                // The detail is forwarded as received, including null, and is not written to the
                // database.
                if (null != callBack) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                XHLog.e(TAG, "code:" + errCode + "  msg:" + errMsg);
                FailHandler.handleFail(errCode, errMsg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 老师未批改的文章-待批改文章
     * /api/v1/article/modify/list
     */
    public static void getUnReviseArticles(int page, CallBack<List<ArticleEntity>> callBack) {
        // The query is userId, page and the fixed page size from Constants.PAGE_SIZE.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", CommonUtil.getUserId());
        map.put("page", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        // The callback is typed as String, so the raw JSON body is parsed by hand below to reach
        // the paging totals beside "data".
        HttpBaseReq.requestGet("/api/v1/article/modify/list", map, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String result) {
                // Stays an empty list if parsing fails, so a bad body reaches the caller as an
                // empty page through onSuccess, not as a failure.
                List list = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt yields 0 when a total is missing, so a body without "totalCount" or
                    // "totalPage" stores 0.
                    XHSPUtil.put("key_unrevise_count", object.optInt("totalCount"));
                    XHSPUtil.put("key_unrevise_page", object.optInt("totalPage"));

                    // Converts the "data" array into ArticleEntity objects through Gson's
                    // TypeToken so the generic element type survives.
                    list = JsonUtil.parseToList(object.optString("data"), new TypeToken<List<ArticleEntity>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != callBack) {
                    callBack.onSuccess(list);
                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                XHLog.e(TAG, "code:" + errCode + "  msg:" + errMsg);
                FailHandler.handleFail(errCode, errMsg, getBusinessErrorMsg(), callBack);
            }
        });
    }

    //获取任务班级对象
    public static void getTaskObject(String taskId, BaseRequestCallBack<List<ClassInfo>> requestCallBack) {
        String url = String.format(Locale.getDefault(), "/api/v1/task/%s/class", taskId);
        // Sends null request data and uses the four-argument failure callback, so errors skip
        // FailHandler and reach the caller unchanged.
        HttpBaseReq.requestGet(url, null, new BaseRequestCallBack<List<ClassInfo>>() {
            @Override
            public void success(List<ClassInfo> result) {
                if (null != requestCallBack) {
                    requestCallBack.success(result);
                }
            }

            @Override
            public void failed(int errCode, String errMsg, boolean isNeedChange, ErrorInfo err) {
                if (null != requestCallBack) {
                    // Passes isNeedChange and the ErrorInfo through untouched.
                    requestCallBack.failed(errCode, errMsg, isNeedChange, err);
                }
            }
        });
    }

    //打开任务
    public static void openTask(String taskId, CallBack<String> callBack) {
        String url = String.format(Locale.getDefault(), "/api/v1/task/%s/open", taskId);
        // PATCH with a null body. Unlike the other methods, a failure here is not logged before
        // FailHandler gets it.
        HttpBaseReq.requestPatch(url, null, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void failed(int errCode, String errMsg) {
                FailHandler.handleFail(errCode, errMsg, getBusinessErrorMsg(), callBack);
            }

            @Override
            public void success(String result) {
                if (null != callBack) {
                    callBack.onSuccess(result);
                }
            }
        });
    }

}
