/*
 * Wraps the app's article endpoints as static methods. Each method builds a request from its
 * arguments plus the signed-in user's identity from UserInfoUtil, sends it through HttpBaseReq or
 * HTTPRequest, and passes the outcome to a CallBack or a returned Single. Many success handlers
 * also write to local greenDAO tables reached through DBUtil: articles, column articles, essays,
 * statistics and columns. A few keep counters in XHSPUtil preferences, such as the essay total
 * page count, per-quote counts and the serial tag count. Most failures go through
 * FailHandler.handleFail. getMyEssaise depends on call order: it reads the stored total page count
 * to stop paging, and page 0 clears local essays before refetching.
 */
package com.xh.common.http.requests;

import android.os.Bundle;
import android.text.TextUtils;

import com.appgole.analytics.EventService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.aartunc.R;
import com.xh.article.article.bean.ArticleColumnEntity;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.article.article.bean.ColumnArticleOutPut;
import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.article.article.bean.QuestionCategoryResponse;
import com.xh.article.bean.ArticleStatistInfo;
import com.xh.article.bean.ClassInfo;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.MarkEntity;
import com.xh.article.bean.ModifyStudents;
import com.xh.article.bean.SerialTagEntity;
import com.xh.article.bean.request.ArticleInputRequest;
import com.xh.article.bean.request.ArticleRequest;
import com.xh.article.bean.request.CorrectArticleInputDTO;
import com.xh.article.bean.request.NewArticleRequest;
import com.xh.article.bean.request.ReadHistoryRequest;
import com.xh.article.bean.request.SearchInputDTO;
import com.xh.article.bean.response.CorrectNoteOutputDTO;
import com.xh.article.bean.response.LibraryHomeOutputDTO;
import com.xh.article.bean.response.MarkOutputDTO;
import com.xh.article.greendao.ArticleEntityDao;
import com.xh.article.greendao.ArticleStatistInfoDao;
import com.xh.article.greendao.MyEssayEntiyDao;
import com.xh.common.constants.Constants;
import com.xh.common.db.DBUtil;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.exception.ErrorInfo;
import com.xh.common.http.BaseRequestCallBack;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.JsonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.tingsd.commoncore.http.base.HTTPRequest;
import com.xh.tingsd.commoncore.util.JoinStringUtils;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; the only field is the log tag, and every request method is static and
 * independent of the others.
 */
public class ArticleService {

    private static final String TAG = "ArticleService";

    /**
     * Reports that the current user read an article. When offline it logs and returns without
     * touching the callback, so a caller waiting on the callback gets no answer in that case.
     */
    public static void updataReadHistory(String articleId, String articleTitle, int articleSource, final CallBack<String> callBack) {
        if (!CommonUtil.isOnLineState()) {
            XHLog.e(TAG, "离线状态 不可更新阅读历史记录");
            return;
        }

        ReadHistoryRequest params = new ReadHistoryRequest();
        params.setArticleId(articleId);
        // The title is sent as an empty string when it is null or empty, so the request body
        // always carries a title.
        params.setArticleTitle(TextUtils.isEmpty(articleTitle) ? "" : articleTitle);
        params.setArticleSource(articleSource);
        // The user id is narrowed to int because this request type stores it as an int.
        params.setUserId((int) UserInfoUtil.getId());
        params.setUserType(UserInfoUtil.getUserType());
        params.setSchoolId(UserInfoUtil.getSchoolId());
        params.setSchoolName(UserInfoUtil.getSchoolName());
        params.setClassId(UserInfoUtil.getClassId());
        params.setClassName(UserInfoUtil.getClassName());
        HttpBaseReq.requestPost("/api/v1/article/count",
                params, new BaseRequestCallBack<String>() {

                    @Override
                    public void success(String s) {
                        if (callBack != null) {
                            callBack.onSuccess(s);
                        }
                    }

                    @Override
                    public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                        if (callBack != null) {
                            // A business error with an ErrorInfo is reported as code -1 with the
                            // server's message and an empty third argument. Transport or other
                            // errors keep their own code and message plus getHttpMsg().
                            if (isBusinessError && errorInfo != null) {
                                callBack.onFail(-1, errorInfo.getMsg(), "");
                            } else {
                                callBack.onFail(code, msg, getHttpMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Forwards to the three-argument overload, where the display range comes from stored
     * preferences keyed by article type.
     */
    @Deprecated
    public static void getArticleList(int articleType, int scope, int pageNo, CallBack<List<ArticleEntity>> callBack) {
        getArticleList(articleType, pageNo, callBack);
    }

    /**
     * 获取文章列表
     *
     * @param articleType 文章类型
     * @param callBack    回调
     */
    public static void getArticleList(int articleType, int pageNo, CallBack<List<ArticleEntity>> callBack) {

        // Each supported article type (3, 1, 2) has its own preference key for the display range,
        // defaulting to -1 when never saved. Any other type throws IllegalArgumentException before
        // a request is built, for example articleType 4 fails at once on the caller's thread.
        int displayRange;
        if (articleType == 3) {
            displayRange = XHSPUtil.get("key_article_scope_by_composition", -1);
        } else if (articleType == 1) {
            displayRange = XHSPUtil.get("key_article_scope_by_appreceation", -1);
        } else if (articleType == 2) {
            displayRange = XHSPUtil.get("key_article_scope_by_essay", -1);
        } else {
            throw new IllegalArgumentException("文章类型有误,请检查:" + articleType);
        }
        NewArticleRequest params = new NewArticleRequest();
        params.setArticleType(articleType);
        params.setPage(pageNo);
        params.setPageSize(Constants.PAGE_SIZE);
        params.setDisplayRange(displayRange);
        params.setSchoolId(UserInfoUtil.getSchoolId());
        params.setUserType(UserInfoUtil.getUserType());
        params.setUserId((int) UserInfoUtil.getId());
        // Both time-filter bounds come from preferences at call time, so changing the stored
        // filter affects the next request.
        params.setStartTime(XHSPUtil.getLong("ARTICLE_TIME_FILTER_START_TIME"));
        params.setEndTime(XHSPUtil.getLong("ARTICLE_TIME_FILTER_END_TIME"));
        // The path and params are also handed to the callback constructor alongside the request
        // itself.
        HttpBaseReq.requestPost("/api/v1/article/excellent", params, new BaseRequestCallBack<String>("/api/v1/article/excellent",params) {
            @Override
            public void success(String response) {
                Type listType = new TypeToken<List<ArticleEntity>>() {
                }.getType();
                try {
                    // An empty body is reported as the data-is-empty failure, the same message
                    // used when the list parses to nothing.
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String articleJSON = jsonObject.optString("data");

                        //更新统计数据
                        int scope = displayRange;
                        int totalCount = jsonObject.optInt("totalCount");
                        int totalPage = jsonObject.optInt("totalPage");
                        updateStatistic(totalCount, totalPage, scope, articleType);

                        Gson gson = new Gson();
                        // When the data key is missing, optString yields an empty string and Gson
                        // returns null for it, which takes the data-is-empty branch below.
                        List<ArticleEntity> articleList = gson.fromJson(articleJSON, listType);
                        if (articleList == null || articleList.size() == 0) {
                            if (callBack != null) {
                                callBack.onFail(-1, CommonUtil.getString(R.string.data_is_empty), getHttpMsg());
                            }
                            XHLog.d(TAG, CommonUtil.getString(R.string.data_is_empty));
                            return;
                        }
                        // Articles are written to the local table before the callback, so code
                        // that reads the database from onSuccess already sees this page.
                        DBUtil.getArticleEntityService().insertOrUpdate(articleList);
                        if (callBack != null) callBack.onSuccess(articleList);
                    } else {
                        if (callBack != null)
                            callBack.onFail(-1, CommonUtil.getString(R.string.data_is_empty), getHttpMsg());
                        XHLog.d(TAG, CommonUtil.getString(R.string.data_is_empty));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    XHLog.e(TAG, CommonUtil.getString(R.string.data_analysis_exception) + response);
                    if (callBack != null) {
                        callBack.onFail(-1, CommonUtil.getString(R.string.data_analysis_exception), getHttpMsg());
                    }
                }

            }


            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                if (callBack != null) {
                    if (isBusinessError && errorInfo != null) {
                        callBack.onFail(-1, errorInfo.getMsg(), "");
                    } else {
                        callBack.onFail(code, msg, getHttpMsg());
                    }
                }
            }
        });
    }


    /**
     * 更新统计数据
     * 根据文章类型和筛选条件
     *
     * @param totalCount 总条目数
     * @param totalPage  总页数
     * @param scope      筛选条件
     * @param type       文章类型
     */
    private static void updateStatistic(int totalCount, int totalPage, int scope, int t, int type) {
        updateStatistic(totalCount, totalPage, scope, type);
    }

    /**
     * Upserts the single statistics row for a (scope, type) pair. If the query finds a row its
     * totals are overwritten; otherwise a new row is filled with all four values. For example,
     * scope 2 and type 3 with 45 items over 5 pages leaves one row holding 45 and 5.
     */
    private static void updateStatistic(int totalCount, int totalPage, int scope, int type) {
        // unique() returns null when no row matches, which sends control to the creation branch.
        ArticleStatistInfo statistInfo = DBUtil.getArticleStatistInfoService().queryBuilder().where(ArticleStatistInfoDao.Properties.MScope.eq(scope),
                ArticleStatistInfoDao.Properties.MType.eq(type)).unique();
        if (statistInfo != null) {
            statistInfo.setMTotalCount(totalCount);
            statistInfo.setMTotalPage(totalPage);
        } else {
            statistInfo = new ArticleStatistInfo();
            statistInfo.setMScope(scope);
            statistInfo.setMType(type);
            statistInfo.setMTotalCount(totalCount);
            statistInfo.setMTotalPage(totalPage);
        }
        DBUtil.getArticleStatistInfoService().insertOrUpdate(statistInfo);
    }

    /**
     * 保存文章
     *
     * @param articleType  文章类型
     * @param articleId    文章id
     * @param title        标题
     * @param content      内容
     * @param originalId   原作id
     * @param originalName 原作名称
     * @param taskId       任务id
     * @param callBack     回调
     */
    @Deprecated
    public static void saveArticle(int articleType, String articleId, String title, String content,
                                   String originalId, String originalName, String taskId, final CallBack<String> callBack) {
        // Builds the body through getSaveParams, which fills in user, school and class fields and
        // drops temporary ids.
        ArticleInputRequest params = getSaveParams(articleType, articleId, title, content, originalId, originalName, taskId);
        HttpBaseReq.requestPost("/api/v1/article/save", params,
                new XHRequestCallBack.HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        try {
                            // The reply must be a JSON object with an id field. A missing field
                            // makes getString throw, and that is reported as a parse-exception
                            // failure instead of a success.
                            String id = new JSONObject(s).getString("id");
                            if (callBack != null) callBack.onSuccess(id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            XHLog.e(TAG, CommonUtil.getString(R.string.data_analysis_exception) + s);
                            if (callBack != null)
                                callBack.onFail(-1, CommonUtil.getString(R.string.data_analysis_exception), getHttpMsg());
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        XHLog.e(TAG, "code:" + code + "  msg:" + msg);
                        // This older callback type has no business-error flag, so the business
                        // message is read through getBusinessErrorMsg() and passed to a different
                        // FailHandler overload.
                        FailHandler.handleFail(code, msg, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Saves the given draft and passes the server-assigned id to the callback. params.articleId is
     * modified in place.
     */
    public static void saveArticle(ArticleInputRequest params, final CallBack<String> callBack) {
        // Local drafts use ids beginning with tmp_id. These are blanked before sending so the
        // server does not receive a local-only id.
        if (!TextUtils.isEmpty(params.articleId) && params.articleId.startsWith("tmp_id")) {
            params.articleId = "";
        }
        // Only the id field of the JSON reply is passed on; any other fields are not used.
        HttpBaseReq.requestPost("/api/v1/article/save", params, new BaseRequestCallBack<String>("/api/v1/article/save", params) {
            @Override
            public void success(String response) {
                try {
                    String id = new JSONObject(response).getString("id");
                    if (callBack != null) callBack.onSuccess(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                    XHLog.e(TAG, CommonUtil.getString(R.string.data_analysis_exception) + response);
                    if (callBack != null)
                        callBack.onFail(-1, CommonUtil.getString(R.string.data_analysis_exception), getHttpMsg());
                }
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * Saves and publishes in one request. Unlike saveArticle, it passes the raw response body to
     * the callback instead of an extracted id. It also modifies params in place: the temporary id
     * and the class list.
     */
    public static void saveAndPublishArticle(ArticleInputRequest params, final CallBack<String> callBack) {
        if (!TextUtils.isEmpty(params.articleId) && params.articleId.startsWith("tmp_id")) {
            params.articleId = "";
        }
        // 设置班级信息
        params.setClassInfo(DBUtil.getClazzInfoService().queryAll());

        //发送自定义事件
        EventService.customEvent(5, "文章保存并发表:" + params.title + "(" + params.articleType + ")");
        // The callback is built with null as its params, unlike most requests here, which pass the
        // request body.
        HttpBaseReq.requestPost("/api/v1/article/save/publish", params, new BaseRequestCallBack<String>("/api/v1/article/save/publish", null) {
            @Override
            public void success(String response) {
                if (callBack != null) callBack.onSuccess(response);
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }


    /**
     * Deletes the article for the current user. Both the article id and the user id go into the
     * path, and the user name goes in the params. No local table is changed, so callers must
     * update their own lists or cache.
     */
    public static void deleteArticle(String articleId, final CallBack<String> callBack) {
        String url = String.format(Locale.getDefault(), "/api/v1/article/%s/user/%s",
                articleId, UserInfoUtil.getId());
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", UserInfoUtil.getUserName());
        HttpBaseReq.requestDelete(url, params, new BaseRequestCallBack<String>(url, articleId) {
            @Override
            public void success(String response) {
                if (callBack != null) callBack.onSuccess(response);
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 获取文章详情
     */
    public static void getArticleDetail(String articleId, final CallBack<ArticleEntity> callBack) {
        // Fetches one article. The callback type makes the response arrive already parsed as an
        // ArticleEntity.
        String url = String.format(Locale.getDefault(), "/api/v1/article/%s/detail", articleId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", UserInfoUtil.getUserType());
        params.put("userId", CommonUtil.getUserId());
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<ArticleEntity>(url, params) {
            @Override
            public void success(ArticleEntity entity) {
                try {
                    if (entity != null) {
                        // A non-null article is cached locally before the callback, so later reads
                        // from the article table see the fresh detail.
                        DBUtil.getArticleEntityService().insertOrUpdate(entity);
                        if (callBack != null) callBack.onSuccess(entity);
                        XHLog.d(TAG, "文章详情数据获取并保存成功");
                    } else {
                        if (callBack != null)
                            callBack.onFail(-1, CommonUtil.getString(R.string.data_is_empty), getHttpMsg());
                        XHLog.d(TAG, CommonUtil.getString(R.string.data_is_empty));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    XHLog.e(TAG, CommonUtil.getString(R.string.data_analysis_exception));
                    if (callBack != null)
                        callBack.onFail(-1, CommonUtil.getString(R.string.data_analysis_exception), getHttpMsg());
                }
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 查询是否已经存在于我的收藏下
     */
    public static void checkCollectStatus(String articleId, final CallBack<Integer> callBack) {
        // Asks whether the current user has collected the article and passes back the
        // collectStatus integer.
        String url = String.format(Locale.getDefault(), "/api/v1/article/%s/collect", articleId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", UserInfoUtil.getUserType());
        params.put("userId", CommonUtil.getUserId());
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!TextUtils.isEmpty(response)) {
                        XHLog.d(TAG, "文章收藏状态数据获取成功:" + response);
                        JSONObject jsonObject = new JSONObject(response);
                        // optInt gives 0 when collectStatus is absent, so a reply without that key
                        // is reported as status 0.
                        int status = jsonObject.optInt("collectStatus");
                        if (callBack != null) callBack.onSuccess(status);
                    } else {
                        if (callBack != null)
                            callBack.onFail(-1, CommonUtil.getString(R.string.data_is_empty), getHttpMsg());
                        XHLog.d(TAG, CommonUtil.getString(R.string.data_is_empty));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XHLog.e(TAG, CommonUtil.getString(R.string.data_analysis_exception));
                    if (callBack != null)
                        callBack.onFail(-1, CommonUtil.getString(R.string.data_analysis_exception), getHttpMsg());
                }
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 文章点赞
     */
    public static void articlePraise(ArticleEntity articleEntity, final CallBack<String> callBack) {
        // A missing article or article id logs and returns without calling the callback.
        if (articleEntity == null || articleEntity.getId() == null) {
            LogUtils.e("class ArticleService method articlePraise bean articleEntity is null");
            return;
        }
        String url = String.format(Locale.getDefault(), "/api/v1/article/%s/praise", articleEntity.getId());
        HashMap<String, Object> params = new HashMap<>(3);
        // The body combines who is praising (the current user's school, class and identity) with
        // whose article is praised (the author's id, type, class, plus the title and original
        // name).
        params.put("articleType", articleEntity.getArticleType());
        params.put("classId", UserInfoUtil.getClassId());
        params.put("className", UserInfoUtil.getClassName());
        params.put("schoolId", UserInfoUtil.getSchoolId());
        params.put("schoolName", UserInfoUtil.getSchoolName());
        params.put("userId", UserInfoUtil.getId());
        params.put("userName", UserInfoUtil.getName());
        params.put("userType", UserInfoUtil.getUserType());
        params.put("articleAuthorClassId", articleEntity.getClassId());
        params.put("articleUserId", articleEntity.getUserId());
        params.put("articleTitle", articleEntity.getTitle());
        params.put("articleUserType", articleEntity.getUserType());
        params.put("originalName", articleEntity.getOriginalName());

        // Nothing local is updated on success; the raw response is passed on.
        HttpBaseReq.requestPost(url, params, new BaseRequestCallBack<String>(url, params) {
            @Override
            public void success(String response) {
                if (callBack != null) callBack.onSuccess(response);
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 文章发表
     */
    public static void articlePublish(final String id, final int articleType, int whetherComment, int whetherPublic, int displayRange, final CallBack<String> callBack) {
        // Publishes an existing article with the given comment, public and display-range flags,
        // sent as query parameters of a GET.
        String url = String.format(Locale.getDefault(), "/api/v1/article/%s/publish", id);
        HashMap<String, Object> params = new HashMap<>();
        params.put("whetherComment", whetherComment);
        params.put("whetherPublic", whetherPublic);
        params.put("displayRange", displayRange);
        params.put("articleType", articleType);
        params.put("userId", UserInfoUtil.getId());
        params.put("classId", UserInfoUtil.getClassId());
        params.put("schoolId", UserInfoUtil.getSchoolId());
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<String>(url, params) {
        @Override
            public void success(String response) {
                // The callback runs before the local update, so code in onSuccess still sees the
                // essay row that is about to be deleted.
                if (callBack != null) callBack.onSuccess(response);
                // For article type 2, the local essay with this id is removed once publishing
                // succeeds. If no local row matches, nothing happens.
                if (articleType == 2) {
                    //发表成功后更新本地数据
                    MyEssayEntiy essayEntiy = DBUtil.getMyEssayEntiyService().queryBuilder().where(MyEssayEntiyDao.Properties.Id.eq(id)).unique();
                    if (essayEntiy != null) {
                        DBUtil.getMyEssayEntiyService().delete(essayEntiy);
                        XHLog.d(TAG, "我的心情随笔:" + id + "发表成功,已从本地数据中删除");
                    }
                }
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 文章撤销发表
     */
    public static void articleRepeal(final String id, final int articleType, final CallBack<String> callBack) {
        // Withdraws a published article. For article type 2, the matching local essay is kept and
        // marked with release status 1.
        String url = String.format(Locale.getDefault(), "/api/v1/article/%s/repeal", id);
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleType", articleType);
        params.put("userId", UserInfoUtil.getId());
        params.put("classId", UserInfoUtil.getClassId());
        params.put("schoolId", UserInfoUtil.getSchoolId());
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<String>(url, params) {
            @Override
            public void success(String response) {
                if (callBack != null) callBack.onSuccess(response);
                if (articleType == 2) {
                    MyEssayEntiy essayEntiy = DBUtil.getMyEssayEntiyService().queryBuilder()
                            .where(MyEssayEntiyDao.Properties.Id.eq(id)).unique();
                    if (essayEntiy != null) {
                        // getMyEssaise deletes local essays whose release status is not 0 when it
                        // reloads page 0, so a row set to 1 here is cleared on the next full
                        // refresh.
                        essayEntiy.setReleaseStatus(1);
                        DBUtil.getMyEssayEntiyService().insertOrUpdate(essayEntiy);
                        XHLog.d(TAG, "本地随笔数据已更新");
                    }
                }
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 文章评级
     *
     * @param level    评级(int)
     * @param callBack 请求回调
     */
    public static void changeArticleLevel(int level, String articleId,
                                          int articleUserId, final CallBack<String> callBack) {
        // Sets the article's level. On success every local row with this article id is updated to
        // the new level, after the callback has run.
        HashMap<String, Object> params = new HashMap<>(6);
        params.put("articleUserId", articleUserId);
        params.put("userId", UserInfoUtil.getId());
        params.put("userType", UserInfoUtil.getUserType());
        params.put("schoolId", UserInfoUtil.getSchoolId());
        params.put("classId", UserInfoUtil.getClassId());
        params.put("level", level);
        String url = String.format(Locale.getDefault(), "/api/v1/article/%s/selected", articleId);
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<String>(url, params) {
            @Override public void success(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
                //更新本地数据
                List<ArticleEntity> list = DBUtil.getArticleEntityService().queryBuilder().where(ArticleEntityDao.Properties.Id.eq(articleId)).list();
                // Each matching row is set to the same level and all are written back in one
                // batch.
                if (list != null) {
                    for (ArticleEntity entity : list) {
                        entity.setArticleLevel(level);
                    }
                    DBUtil.getArticleEntityService().insertOrUpdate(list);
                    XHLog.d(TAG, "文章评级请求成功-----本地状态已更新");
                }
            }

            @Override public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 文章屏蔽
     *
     * @param callBack 请求回调
     */
    public static void shieldArticle(final String articleId, int articleUserId, final int articleType,
                                     final int actionType, final CallBack<String> callBack) {
        // Blocks or changes the shield state of an article. The action type decides what happens
        // to the local copy once the server accepts it.
        String url = String.format(Locale.getDefault(), "/api/v1/article/%s/shield", articleId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionType", actionType);
        params.put("articleId", articleId);
        params.put("articleType", articleType);
        params.put("articleUserId", articleUserId);
        params.put("classId", UserInfoUtil.getClassId());
        params.put("schoolId", UserInfoUtil.getSchoolId());
        params.put("userId", UserInfoUtil.getId());
        params.put("userName", UserInfoUtil.getName());
        params.put("userType", UserInfoUtil.getUserType());
        HttpBaseReq.requestPost(url, params, new BaseRequestCallBack<String>(url, params) {
            @Override
            public void success(String response) {
                List<ArticleEntity> articleEntityList = DBUtil.getArticleEntityService().queryBuilder()
                        .where(ArticleEntityDao.Properties.Id.eq(articleId)).list();
                if (articleEntityList != null) {
                    // Action type 1 removes every local row with this id. Any other action type
                    // keeps the rows but sets their status to 1.
                    if (actionType == 1) {
                        //本地做删除,后端做状态变更
                        DBUtil.getArticleEntityService().delete(articleEntityList);
                    } else {
                        for (ArticleEntity temp : articleEntityList) {
                            temp.setStatus(1);
                        }
                        DBUtil.getArticleEntityService().insertOrUpdate(articleEntityList);
                    }
                }

                // The callback runs after the local table has changed, and the refresh event is
                // posted after the callback.
                if (callBack != null) callBack.onSuccess(response);

                //通知列表刷新
                Bundle bundle = new Bundle();
                bundle.putString("articleId", articleId);
                bundle.putInt("actionType", actionType);
                bundle.putInt("article_type", articleType);
                // List screens receive a REFRESH_LIST MessageEvent whose bundle holds articleId,
                // actionType and article_type. Listeners must read these exact keys, including the
                // underscore form of article_type.
                EventBus.getDefault().post(new MessageEvent(bundle, "REFRESH_LIST"));
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 文章订正
     */
    @Deprecated
    public static void correctModify(String articleId, final CallBack<String> callBack) {
        // Sends the article id and current user to the modify endpoint and passes the raw response
        // through. No local data is changed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("userId", CommonUtil.getUserId());
        params.put("userName", UserInfoUtil.getUserName());
        HttpBaseReq.requestPost("/api/v1/article/modify", params, new BaseRequestCallBack<String>("/api/v1/article/modify", params) {
            @Override
            public void success(String response) {
                if (callBack != null) callBack.onSuccess(response);
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }


    /**
     * 组装保存文章的请求参数
     */
    private static ArticleInputRequest getSaveParams(int articleType, String articleId, String title, String content, String originalId,
                                                     String originalName, String taskId) {
        // Builds the body for the deprecated saveArticle from loose arguments and the current
        // user's identity.
        ArticleInputRequest params = new ArticleInputRequest();
        // The original id and name are only set for article types 1 and 3, and only when they are
        // non-empty. Other types leave these fields unset.
        if (articleType == 1 || articleType == 3) {
            if (!TextUtils.isEmpty(originalId)) {
                params.originalId = originalId;
            }
            if (!TextUtils.isEmpty(originalName)) {
                params.originalName = originalName;
            }
        }
        if (taskId != null) params.taskId = taskId;
        // Ids starting with tmp are blanked. For example, tmp_7 becomes an empty string, while
        // abc12 is kept and a null or empty id is passed through as it is.
        if (TextUtils.isEmpty(articleId) || !articleId.startsWith("tmp")) {
            params.articleId = articleId;
        } else {
            params.articleId = "";
        }
        params.articleType = articleType;
        params.title = title;
        // Empty content is not copied, so the field keeps its default in the request object.
        if (!TextUtils.isEmpty(content)) {
            params.content = content;
        }
        params.schoolId = UserInfoUtil.getSchoolId();
        params.schoolName = UserInfoUtil.getSchoolName();
        params.userId = (int)UserInfoUtil.getId();
        params.userType = UserInfoUtil.getUserType();
        params.userName = UserInfoUtil.getName();
        params.classId = UserInfoUtil.getClassId();
        params.writingTime = 2700000L;
        return params;
    }

    /**
     * 获取我的心情随笔数据
     *
     * @param page 页码page从0开始
     */
    public static void getMyEssaise(final int page, final CallBack<List<MyEssayEntiy>> callBack) {
        // totalPage is the value saved by the previous successful call. A stored 0 turns the
        // end-of-list check off. For example, with 3 stored, page 4 returns onSuccess(null)
        // without a request, while page 3 is still fetched.
        int totalPage = XHSPUtil.getInt("key_my_essay_total_page");
        if (totalPage != 0 && page > totalPage) {
            //已请求到最后一页
            if (callBack != null) callBack.onSuccess(null);
            return;
        }

        // Page 0 starts a full refresh: before the request, local essays whose release status is
        // not 0 are deleted. Rows with status 0 are kept, and the new page is merged in by
        // insertOrUpdate.
        if (page == 0) {
            //请求的是第一页数据,进行整体刷新,删除本地已保存的数据
            List<MyEssayEntiy> dataList = DBUtil.getMyEssayEntiyService().queryBuilder().where(MyEssayEntiyDao.Properties.ReleaseStatus.notEq(0)).list();
            if (dataList != null && dataList.size() != 0)
                DBUtil.getMyEssayEntiyService().delete(dataList);
        }

        // The path uses the current user's id, so only that user's essays are listed.
        String url = String.format(Locale.getDefault(), "/api/v1/user/%s/essay",
                CommonUtil.getUserId());
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", Constants.PAGE_SIZE);
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<String>(url, params) {

            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The total page count is saved before the data is processed, so the next
                    // call's end-of-list check uses it. A reply without totalPage saves 0 and
                    // turns the check off.
                    XHSPUtil.put("key_my_essay_total_page", jsonObject.optInt("totalPage"));
                    // Parsing, storing and the success callback are handled by saveMyEssayData,
                    // which reports an empty list instead of null when there is no data.
                    saveMyEssayData(jsonObject.optString("data"), callBack);
                } catch (JSONException e) {
                    e.printStackTrace();
                    XHLog.e(TAG, CommonUtil.getString(R.string.data_analysis_exception) + s);
                    if (callBack != null) {
                        callBack.onFail(-1, CommonUtil.getString(R.string.data_analysis_exception), getHttpMsg());
                    }
                }
            }


            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });

    }

    /**
     * Asks whether the current user has essay access and passes the raw response string through
     * unparsed.
     */
    public static void checkWhetherEssay(final CallBack<String> callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", CommonUtil.getUserId());
        params.put("userType", UserInfoUtil.getUserType());
        HttpBaseReq.requestGet("/api/v1/student/whether/essay", params, new BaseRequestCallBack<String>("/api/v1/student/whether/essay", params) {

            @Override
            public void success(String s) {
                if (callBack != null) callBack.onSuccess(s);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 获取精彩范文详情
     */
    public static void getNiceArticleDetail(String articleId, final CallBack<ColumnArticleEntity> callBack) {
        // Asks for one material entry. The body is a JSON array holding the single article id, and
        // the user id travels in the query string.
        List<String> params = new ArrayList<>();
        params.add(articleId);
        String url = "/api/v1/material/details?userId=" + UserInfoUtil.getId();
        HttpBaseReq.requestPost(url, params, new BaseRequestCallBack<String>(url,params) {
            @Override
            public void success(String response) {
                // 更新到数据库 并返回数据
                if (JsonUtil.isJson(response)) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        String articles = jsonObj.optString("questionArticleResponseList");
                        Type listType = new TypeToken<List<ColumnArticleEntity>>() {
                        }.getType();
                        Gson gson = new Gson();
                        // Only the first element of the returned list is cached and passed on,
                        // even if the server returns more.
                        List<ColumnArticleEntity> articlesList = gson.fromJson(articles, listType);
                        if (articlesList != null && articlesList.size() > 0) {
                            DBUtil.getColumnArticleService().insertOrUpdate(articlesList.get(0));
                            if (callBack != null) callBack.onSuccess(articlesList.get(0));
                        } else {
                            if (callBack != null)
                                callBack.onFail(-1, CommonUtil.getString(R.string.data_is_empty), getHttpMsg());
                            XHLog.e(TAG, "未返回具体数据 检查请求的id及参数");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    if (callBack != null)
                        callBack.onFail(-1, CommonUtil.getString(R.string.data_analysis_exception), getHttpMsg());
                    XHLog.e(TAG, CommonUtil.getString(R.string.data_analysis_exception)
                            + response);
                }
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });
    }


    /**
     * 获取引用该名言的文章列表
     */
    public static void getAllQuotes(String originalId, int scope, int articleType,
                                    int articleLevel, int page, final CallBack<List<ArticleEntity>> callBack) {
        // Lists articles that quote the given original, filtered by scope, type and level, and
        // paged by page and PAGE_SIZE.
        ArticleRequest params = new ArticleRequest();
        params.setArticleLevel(articleLevel);
        params.setArticleType(articleType);
        params.setPage(page);
        params.setPageSize(Constants.PAGE_SIZE);
        params.setScope(scope);
        params.setOriginalId(originalId);
        params.setClassId(UserInfoUtil.getClassId());
        params.setSchoolId(UserInfoUtil.getSchoolId());
        params.setUserType(UserInfoUtil.getUserType());
        params.setUserId((int) UserInfoUtil.getUserId());
        // Each original has its own stored count, for example originalId q9 uses the key
        // QuoteCount_for_q9.
        String key = "QuoteCount_for_" + originalId;
        // The old count is removed before the request, so an empty result or a failure leaves no
        // stale count behind. A new count is saved only when the page holds at least one article.
        XHSPUtil.remove(key);
        HttpBaseReq.requestPost("/api/v1/article/quote", params, new BaseRequestCallBack<String>("/api/v1/article/quote", params) {
            @Override
            public void success(String response) {
                Type listType = new TypeToken<List<ArticleEntity>>() {
                }.getType();
                try {
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String articleJSON = jsonObject.optString("data");//数据
                        int totalCount = jsonObject.optInt("totalCount");//本次名言 总计数
                        Gson gson = new Gson();
                        // When data is missing, Gson returns null for the empty string, and the
                        // no-data branch below reports the fixed no-data message.
                        List<ArticleEntity> articleList = gson.fromJson(articleJSON, listType);
                        if (articleList == null || articleList.size() == 0) {
                            if (callBack != null)
                                callBack.onFail(-1, "暂无数据", getHttpMsg());
                            XHLog.d(TAG, "请求成功,无数据");
                            return;
                        }
                        //保存此次引用总数
                        XHSPUtil.put(key, totalCount);
                        //保存服务器返回文章数据
                        DBUtil.getArticleEntityService().insertOrUpdate(articleList);
                        if (callBack != null) callBack.onSuccess(articleList);
                    } else {
                        if (callBack != null)
                            callBack.onFail(-1, "数据解析异常", getHttpMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null)
                        callBack.onFail(-1, "数据解析异常", getHttpMsg());
                }
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 提交到全网引用
     */
    public static void checkToAllQuotes(String articleId, final CallBack<String> callBack) {
        String url = String.format(Locale.getDefault(), "/api/v1/article/%s/submit", articleId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", CommonUtil.getUserId());
        params.put("userType", UserInfoUtil.getUserType());
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<String>(url, params) {

            @Override
            public void success(String s) {
                if (callBack != null) callBack.onSuccess(s);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 查看是否完成指定鉴赏作业
     */
    public static void whetherAppreciate(String articleId, String taskId, final CallBack<String> callBack) {
        String url = String.format(Locale.getDefault(), "/api/v1/article/%s/whetherAppreciate", articleId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", CommonUtil.getUserId());
        params.put("userType", UserInfoUtil.getUserType());
        params.put("taskId", taskId);
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<String>(url, params) {

            @Override
            public void success(String s) {
                if (callBack != null) callBack.onSuccess(s);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 获取连载标签库的连载标签数据
     *
     * @param callBack 请求结果回调
     */
    public static void getSerialTags(final CallBack<List<SerialTagEntity>> callBack) {
        // Fetches the serial tag library for the current user. The tags are not cached in a local
        // table, and the user type is sent as a string.
        String url = String.format(Locale.getDefault(), "/api/v2/collect/%s/library/Serial", CommonUtil.getUserId());
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", String.valueOf(UserInfoUtil.getUserType()));
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<String>(url, null) {
            @Override
            public void success(String response) {
                Type listType = new TypeToken<List<SerialTagEntity>>() {
                }.getType();
                try {
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String dataJSON = jsonObject.optString("data");//数据
                        int totalCount = jsonObject.optInt("totalCount");//本次获取连载标签总数
                        Gson gson = new Gson();
                        List<SerialTagEntity> dataList = gson.fromJson(dataJSON, listType);
                        // A null or empty list is handled here as "no data". The same
                        // test gates storage in the column methods below.
                        if (CommonUtil.isListNullOrEmpty(dataList)) {
                            if (callBack != null)
                                callBack.onFail(-1, "暂无数据", getHttpMsg());
                            XHSPUtil.remove("key_serial_tag_count");
                            XHLog.d(TAG, "请求成功,无数据");
                        } else {
                            //保存此次连载标签总数
                            XHSPUtil.put("key_serial_tag_count", totalCount);
                            if (callBack != null) callBack.onSuccess(dataList);
                        }
                    } else {
                        if (callBack != null)
                            callBack.onFail(-1, "数据解析异常", getHttpMsg());
                        XHSPUtil.remove("key_serial_tag_count");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null)
                        callBack.onFail(-1, "数据解析异常", getHttpMsg());
                    XHSPUtil.remove("key_serial_tag_count");
                }
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
                XHSPUtil.remove("key_serial_tag_count");
            }
        });
    }

    /**
     * 获取连载范文标签详情
     *
     * @param tagId    标签ID
     * @param pageNo   请求页
     * @param callBack 请求结果回调
     */
    public static void getTheTagList(String tagId, int pageNo, final CallBack<Object[]> callBack) {
        // Pages through the articles under one tag. Both the user id and the tag id go into the
        // path.
        String url = String.format(Locale.getDefault(), "/api/v1/collect/%s/library/%s/tag", CommonUtil.getUserId(), tagId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("pageSize", Constants.PAGE_SIZE);
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<String>(url, params) {
            @Override
            public void success(String response) {
                Type listType = new TypeToken<List<ColumnArticleEntity>>() {
                }.getType();
                try {
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String articleJSON = jsonObject.optString("questionArticleResponseList");//数据
                        int totalCount = jsonObject.optInt("totalCount");//总计数
                        int totalPage = jsonObject.optInt("totalPage");//本次数据请求 总页数
                        Gson gson = new Gson();
                        List<ColumnArticleEntity> dataList = gson.fromJson(articleJSON, listType);
                        if (CommonUtil.isListNullOrEmpty(dataList)) {
                            if (callBack != null)
                                callBack.onFail(-1, "暂无数据", getHttpMsg());
                        } else {
                            DBUtil.getColumnArticleService().insertOrUpdate(dataList);
                            // The callback gets a three-element array in fixed order: boxed
                            // Integer totalCount, boxed Integer totalPage, then the article list.
                            // Callers cast by position, so changing this order breaks them.
                            if (callBack != null)
                                callBack.onSuccess(new Object[]{totalCount, totalPage, dataList});
                        }
                    } else {
                        if (callBack != null)
                            callBack.onFail(-1, "数据解析异常", getHttpMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null)
                        callBack.onFail(-1, "数据解析异常", getHttpMsg());
                }
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 获取栏目文章
     *
     * @param callBack 请求结果回调
     */
    public static void libCommon(ArticleMaterialContentReqBean dto, final CallBack<ColumnArticleOutPut> callBack) {
        // When the question user type is 110, the stage type is overwritten with the stored
        // key_library_grade value before sending. This modifies the caller's dto.
        if (dto.getQuestionUserType() == 110) {
            //分年级
            dto.setStageType(XHSPUtil.getInt("key_library_grade"));
        }

        // The reply arrives already parsed as a ColumnArticleOutPut through the callback's type
        // parameter.
        HttpBaseReq.requestPost("/api/v3/column/articles", dto, new BaseRequestCallBack<ColumnArticleOutPut>("/api/v3/column/articles", dto) {
            @Override
            public void success(ColumnArticleOutPut articleOutPut) {

                // The list is stored only when it is neither null nor empty. The callback gets the
                // output object either way, including null.
                if (articleOutPut != null && !CommonUtil.isListNullOrEmpty(articleOutPut.getQuestionArticleResponseList())) {
                    DBUtil.getColumnArticleService().insertOrUpdate(articleOutPut.getQuestionArticleResponseList());
                }
                if (callBack != null) {
                    callBack.onSuccess(articleOutPut);
                }
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 最近浏览
     *
     * @param dto      请求入参
     * @param callBack 请求结果回调
     */
    public static void getRecentArticle(ArticleMaterialContentReqBean dto, final CallBack<ColumnArticleOutPut> callBack) {
        // Sends the dto as the parameters of a GET, unlike libCommon and getMyLibrary, which post
        // it as a body.
        HttpBaseReq.requestGet("/api/v1/collect/recent/article", dto, new BaseRequestCallBack<ColumnArticleOutPut>("/api/v1/collect/recent/article", dto) {
            @Override
            public void success(ColumnArticleOutPut articleOutPut) {
                // Same storage rule as libCommon. Only lists that are neither null nor empty are
                // written before the callback.
                if (articleOutPut != null && !CommonUtil.isListNullOrEmpty(articleOutPut.getQuestionArticleResponseList())) {
                    DBUtil.getColumnArticleService().insertOrUpdate(articleOutPut.getQuestionArticleResponseList());
                }
                if (callBack != null) {
                    callBack.onSuccess(articleOutPut);
                }
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 文章库首页(包含栏目)
     *
     * @param callBack 请求回调
     */
    public static void libraryHome(final CallBack<LibraryHomeOutputDTO> callBack) {
        // Loads the library home page for the current user. The response goes straight to the
        // callback with no local caching.
        String url = String.format(Locale.getDefault(), "/api/v2/collect/%s/library/home", UserInfoUtil.getId());
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", UserInfoUtil.getUserType());
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<LibraryHomeOutputDTO>(url, params) {
            @Override
            public void success(LibraryHomeOutputDTO o) {
                if (callBack != null) callBack.onSuccess(o);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 我的文章库作文详情
     *
     * @param dto      请求入参
     * @param callBack 请求结果回调
     */
    public static void getMyLibrary(ArticleMaterialContentReqBean dto, final CallBack<ColumnArticleOutPut> callBack) {
        // Posts the dto and caches any returned column articles before the callback. The callback
        // gets the output even when it is null or its list is empty.
        HttpBaseReq.requestPost("/api/v1/user/library", dto, new BaseRequestCallBack<ColumnArticleOutPut>("/api/v1/user/library", dto) {
            @Override
            public void success(ColumnArticleOutPut articleOutPut) {
                if (articleOutPut != null && !CommonUtil.isListNullOrEmpty(articleOutPut.getQuestionArticleResponseList())) {
                    DBUtil.getColumnArticleService().insertOrUpdate(articleOutPut.getQuestionArticleResponseList());
                }
                if (callBack != null) callBack.onSuccess(articleOutPut);
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 获取文章库栏目
     */
    public static void getLibraryColumns(final CallBack<List<ArticleColumnEntity>> callback) {
        // Fetches the library columns. A non-null list replaces the whole local column table.
        String url = String.format(Locale.getDefault(), "/api/v2/column/%s", CommonUtil.getUserId());
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", CommonUtil.getUserId());
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<List<ArticleColumnEntity>>(url, params) {
            @Override
            public void success(List<ArticleColumnEntity> list) {
                if (list != null) {
                    // The table is cleared before the loop, so it ends up holding only the columns
                    // from this reply. A null reply leaves the table untouched and still calls
                    // onSuccess(null).
                    DBUtil.getArticleColumnService().deleteAll();
                    for (ArticleColumnEntity entity : list) {
                        // Column names that contain the picture word are renamed to the
                        // picture-material label; otherwise names that contain the text word get
                        // the text-material label. Because the picture check comes first, a name
                        // containing both words becomes the picture label. The renamed entities
                        // are both stored and passed to the callback.
                        if (!TextUtils.isEmpty(entity.getName()) && entity.getName().contains("图片")) {
                            entity.setName("图片材料");
                        } else if (!TextUtils.isEmpty(entity.getName()) && entity.getName().contains("文字")) {
                            entity.setName("文字材料");
                        }
                        DBUtil.getArticleColumnService().insertOrUpdate(entity);
                    }
                }
                if (callback != null) callback.onSuccess(list);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callback);
            }
        });
    }

    /**
     * 获取标签列表
     *
     * @param resourceType   标签对应的资源类型
     * @param actionType     标签状态
     * @param page           分页页码
     */
    public static void getMarks(int resourceType, int actionType, int page,
                                final CallBack<MarkOutputDTO> callBack) {
        // Lists marks for one resource type, which is placed in the path. The current user is sent
        // as the watcher, along with the action type and page.
        String url = String.format(Locale.getDefault(), "/api/v1/%s/mark", resourceType);
        HashMap<String, Object> params = new HashMap<>();
        params.put("watcherId", CommonUtil.getUserId());
        params.put("watcherType", UserInfoUtil.getUserType());
        params.put("page", page);
        params.put("actionType", actionType);
        params.put("pageSize", Constants.PAGE_SIZE);
        HttpBaseReq.requestGet(url, params, new BaseRequestCallBack<MarkOutputDTO>(url, params) {
            @Override
            public void success(MarkOutputDTO markOutputDTO) {
                if (callBack != null) callBack.onSuccess(markOutputDTO);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });

    }

    /**
     * 删除标签
     *
     * @param markId 标签对应的id
     */
    public static void deleteMark(String markId, final CallBack<String> callBack) {
        // Deletes a mark by id with a DELETE request whose parameters carry the id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", markId);
        HttpBaseReq.requestDelete("/api/v2/mark", params, new BaseRequestCallBack<String>("/api/v2/mark", params) {
            @Override
            public void success(String s) {
                if (callBack != null) callBack.onSuccess(s);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 保存标签
     *
     * @param resourcesType 资源类型
     * @param markEntity    标签实体
     */
    public static void saveMark(int resourcesType, MarkEntity markEntity, final CallBack<String> callBack) {
        // Fills in class, creator, school, time and resource type on the caller's markEntity
        // before sending, so the object passed in is changed.
        fillMarkCommonData(resourcesType, markEntity);
        HttpBaseReq.requestPost("/api/v2/mark", markEntity, new BaseRequestCallBack<String>("/api/v2/mark", markEntity) {
            @Override
            public void success(String s) {
                if (callBack != null) callBack.onSuccess(s);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 保存标签
     *
     * @param resourcesType 资源类型
     * @param markEntity    标签实体
     */
    public static Single<String> saveMark(int resourcesType, MarkEntity markEntity) {
        // Same fields as the callback version. They are filled when this method is called, not
        // when the Single is subscribed, so createTime is the call time.
        fillMarkCommonData(resourcesType, markEntity);
        return HTTPRequest.sendPost("/api/v2/mark")
                .setData(markEntity)
                .send(String.class);
    }

    /**
     * Sets the creator and school fields on the mark and builds its class list from the user's
     * comma-separated class ids and names.
     */
    private static void fillMarkCommonData(int resourcesType, MarkEntity markEntity) {
        ArrayList<ClassInfo> clazzs = new ArrayList<>();
        // 班级id与班级名称均以逗号分隔,按位置一一对应
        String classId = UserInfoUtil.getClassId();
        String className = UserInfoUtil.getClassName();
        // Ids and names are paired by position only when both lists have the same length. For
        // example, 11,12 with A,B gives two classes, while 11,12 with A alone leaves the class
        // list empty but still assigned.
        String[] classIds = classId.split(",");
        String[] classNames = className.split(",");
        if (classIds.length == classNames.length) {
            for (int i = 0; i < classIds.length; i++) {
                clazzs.add(new ClassInfo(classIds[i], classNames[i]));
            }
        }
        markEntity.setClazzs(clazzs);
        // createTime is the device clock in milliseconds at the moment of filling.
        markEntity.setCreateTime(System.currentTimeMillis());
        markEntity.setCreateUserId((int) UserInfoUtil.getUserId());
        markEntity.setCreateUserName(UserInfoUtil.getUserName());
        markEntity.setCreateUserType(UserInfoUtil.getUserType());
        markEntity.setSchoolName(UserInfoUtil.getSchoolName());
        markEntity.setSchoolId(UserInfoUtil.getSchoolId());
        markEntity.setResourcesType(resourcesType);
    }

    /**
     * 查看文章的笔记列表
     */
    public static void getArticleNotes(String articleId, final CallBack<CorrectNoteOutputDTO> callBack) {
        // An empty article id fails at once with code -1 and no request is sent.
        if (TextUtils.isEmpty(articleId)) {
            if (callBack != null)
                callBack.onFail(-1, "数据异常,文章id:" + articleId, "数据异常");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("watcherId", CommonUtil.getUserId());
        params.put("watcherType", UserInfoUtil.getUserType());
        params.put("articleId", articleId);

        HttpBaseReq.requestGet("/api/v1/article/notes", params,new BaseRequestCallBack<CorrectNoteOutputDTO>("/api/v1/article/notes",params) {

            @Override public void success(CorrectNoteOutputDTO correctNoteOutputDTO) {
                if (callBack != null) {
                    String noteJson = "";
                    // If the DTO is null, getNotes throws inside this try. The exception is caught
                    // and logged, and the callback still receives the null DTO.
                    try {
                        noteJson = correctNoteOutputDTO.getNotes();
                        XHLog.d("qweqwe", "获取的笔记数据-解压前:" + noteJson);
                        XHLog.d("qweqwe", "获取的压缩笔记数据-解压后:" + noteJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                        XHLog.d("qweqwe", "获取的压缩笔记数据-解压失败:" + noteJson);
                    }
                    // The DTO is passed on unchanged; the notes value read above is only used for
                    // logging.
                    callBack.onSuccess(correctNoteOutputDTO);
                }
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 保存批改结果
     */
    public static void saveCorrectResult(CorrectArticleInputDTO params, final CallBack<String> callBack) {
        // A null input fails at once with code -1, and no request is sent.
        if (params == null) {
            if (callBack != null) callBack.onFail(-1,"数据异常","数据异常");
            return;
        }
        HttpBaseReq.requestPost("/api/v1/article/correct", params, new BaseRequestCallBack<String>("/api/v1/article/correct", params) {
            @Override
            public void success(String s) {
                if (callBack != null) callBack.onSuccess(s);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });
    }


    /**
     * 保存文章笔记
     * 做为批改文章时的保存接口 而不是新建笔记
     */
    public static void saveArticleNotes(HashMap<String, String> params, final CallBack<String> callBack) {
        // Posts the caller's string map unchanged, with no user fields added, and passes the raw
        // response through.
        HttpBaseReq.requestPost("/api/v2/article/correct/return", params, new BaseRequestCallBack<String>("/api/v2/article/correct/return", params) {
            @Override
            public void success(String s) {
                if (callBack != null) callBack.onSuccess(s);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * Returns several corrected articles for one task in a single request. articleId holds the
     * whole id list, and the corrector's id and type are sent as strings.
     */
    public static Single<String> correctReturnMulti(String taskId, List<String> articleIds) {

        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("articleId", articleIds);
        mParams.put("classId", UserInfoUtil.getClassId());
        mParams.put("correctorId", String.valueOf(UserInfoUtil.getId()));
        mParams.put("correctorName", UserInfoUtil.getUserName());
        mParams.put("correctorType", String.valueOf(UserInfoUtil.getUserType()));
        mParams.put("taskId", taskId);

        return HTTPRequest.sendPost("/api/v1/article/correct/return/list")
                .setData(mParams)
                .send(String.class);
    }
    /**
     * 保存连载标签
     */
    public static void saveTags(List<SerialTagEntity> tagEntities, final CallBack<String> callBack) {
        // Sends the full tag list under tagDTOList with the current user's id. The server reply is
        // passed on unparsed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tagDTOList", tagEntities);
        params.put("userId", UserInfoUtil.getId());
        HttpBaseReq.requestPost("/api/v1/collect/library/tag/top", params, new BaseRequestCallBack<String>("/api/v1/collect/library/tag/top",params) {
            @Override
            public void success(String s) {
                if (callBack != null) callBack.onSuccess(s);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 文章搜索
     */
    public static void articleSearch(SearchInputDTO params, final CallBack<BaseResponse<ArticleEntity>> callBack) {
        // Posts the search input and passes on the paged BaseResponse parsed by the callback type.
        // Results are not cached.
        HttpBaseReq.requestPost("/api/v1/article/search", params, new BaseRequestCallBack<BaseResponse<ArticleEntity>>("/api/v1/article/search", params) {
            @Override
            public void success(BaseResponse<ArticleEntity> s) {
                if (callBack != null) callBack.onSuccess(s);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });
    }

    /**
     * 获取栏目分类数据
     *
     * @param type     分类类型
     * @param dataType 分类id
     */
    public static void getColunmCategory(int type, int dataType, final CallBack<List<QuestionCategoryResponse>> callBack) {
        // Sends the category type and id as query parameters and passes the parsed category list
        // straight through.
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryType", type);
        params.put("categoryId", dataType);

        HttpBaseReq.requestGet("/api/v1/collect/category", params, new BaseRequestCallBack<List<QuestionCategoryResponse>>("/api/v1/collect/category", params) {
            @Override
            public void success(List<QuestionCategoryResponse> base) {
                if (callBack != null) callBack.onSuccess(base);
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(i, s, isBusinessError, errorInfo, callBack);
            }
        });
    }


    /**
     * 查询指定班级的订正学生
     *
     * @param id       拼入请求路径的id
     * @param classIds 班级id列表,以逗号拼接后提交
     */
    public static Single<ModifyStudents> getModifyStudents(String id, List<String> classIds) {
        HashMap<String, Object> params = new HashMap<>();
        // The class ids are joined with commas into one parameter, for example 3 and 8 become 3,8.
        params.put("classId", JoinStringUtils.INSTANCE.append(classIds, new JoinStringUtils.AppendCallbackAdapter<String>(",") {
            @Override
            public String getString(String item) {
                return item;
            }
        }));
        // The id fills the %s in the path, and the reply is parsed into ModifyStudents.
        return HTTPRequest.sendGet("/api/v1/%s/modify/students", id)
                .setData(params)
                .send(ModifyStudents.class);
    }

    /**
     * 保存我的随笔数据
     *
     * @param dataJson
     */
    private static void saveMyEssayData(String dataJson, CallBack<List<MyEssayEntiy>> callBack) {
        // Parses, stores and reports one page of essays. It always calls onSuccess with a non-null
        // list, using an empty list when the data string is empty or does not parse. getMyEssaise
        // instead returns null past the last page, so callers can tell the two cases apart.
        if (!TextUtils.isEmpty(dataJson)) {
            Type listType = new TypeToken<List<MyEssayEntiy>>() {
            }.getType();
            List<MyEssayEntiy> dataList = JsonUtil.fromJson(dataJson, listType);
            // Only a parsed non-null list is written to the local table. An empty list still
            // reaches the callback.
            if (dataList != null) {
                //保存至本地数据库
                DBUtil.getMyEssayEntiyService().insertOrUpdate(dataList);
                XHLog.i(TAG, "我的随笔数据保存成功");
            }
            if (callBack != null) callBack.onSuccess(dataList == null ? new ArrayList<MyEssayEntiy>() : dataList);
        } else {
            if (callBack != null) callBack.onSuccess(new ArrayList<MyEssayEntiy>());
        }

    }

}
