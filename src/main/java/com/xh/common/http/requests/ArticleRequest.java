/*
 * Static request methods that call the server over HttpBaseReq GET and POST, cache what comes back
 * in local database tables through DBUtil services, and then report to a caller-supplied callback.
 * Most methods format an id taken from the request bean into the path and also send the whole bean
 * as parameters. Their anonymous callbacks parse or null-check the response, often stamp request
 * values such as a task id or user id onto each parsed row, write the rows, and only then call the
 * caller's success. So a caller that reads local tables from its own success handler already sees
 * the saved rows. Most failures are routed through FailHandler.handleFail with the inner
 * callback's getBusinessErrorMsg(), while a few methods hand the raw code and message straight
 * back. The class holds no state apart from a log tag, so the methods can be called in any order.
 */
package com.xh.common.http.requests;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.article.article.bean.ColumnArticleOutPut;
import com.xh.article.article.bean.ColumnArticleReqBean;
import com.xh.article.article.bean.CommentBean;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.NotSubmitEntity;
import com.xh.article.bean.StatisticsDataEntity;
import com.xh.article.bean.StudentInfo;
import com.xh.article.bean.StudentObjectEntity;
import com.xh.article.bean.response.LoginMsgOutputDTO;
import com.xh.article.greendao.NotSubmitEntityDao;
import com.xh.article.greendao.StuManagementEntityDao;
import com.xh.article.mine.bean.AllStudentInfoReq;
import com.xh.article.mine.bean.AnExcuseReq;
import com.xh.article.mine.bean.CollectCommentOutput;
import com.xh.article.mine.bean.ExcellentReviewerRequest;
import com.xh.article.mine.bean.GetBlockArticleReqBean;
import com.xh.article.mine.bean.GetPersonalArticleReqBean;
import com.xh.article.mine.bean.GetStudentManagementReqBean;
import com.xh.article.mine.bean.GetStudentManagementReqOutPut;
import com.xh.article.mine.bean.MyCollectionReqBean;
import com.xh.article.mine.bean.MyLibraryReqBean;
import com.xh.article.mine.bean.PersonalArticleOutPut;
import com.xh.article.mine.bean.RemoveBannedReqBean;
import com.xh.article.mine.bean.SetBannedReqBean;
import com.xh.article.mine.bean.StuManagementEntity;
import com.xh.article.mine.bean.StudentDetailsResponse;
import com.xh.article.mine.bean.TimeManagementReqBean;
import com.xh.article.mine.bean.TimeManagementReqBean2;
import com.xh.article.mission.bean.ExistArticleBean;
import com.xh.article.mission.bean.GetHasWrittenArticleDetailReqBean;
import com.xh.article.mission.bean.GetLeagueTableDataReqBean;
import com.xh.article.mission.bean.GetNotSubmitReqBean;
import com.xh.article.mission.bean.GetSetStudentObjectReqBean;
import com.xh.article.mission.bean.JudgeLocalReqBean;
import com.xh.article.mission.bean.LeaderBoardEntity;
import com.xh.article.mission.bean.NotSubmitListBean;
import com.xh.article.mission.bean.SetObjectReq;
import com.xh.article.mission.bean.StudentDetailOutPut;
import com.xh.article.mission.bean.StudentDetailReqBean;
import com.xh.article.mission.bean.TaskDetailReq;
import com.xh.article.mission.bean.UseAppreciationReqBean;
import com.xh.article.mission.bean.WhetherExistenceReqBean;
import com.xh.article.service.bean.UserReadUseTimeBean;
import com.xh.common.db.DBUtil;
import com.xh.common.exception.ErrorInfo;
import com.xh.common.http.BaseRequestCallBack;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.JsonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.http.XHRequestCallBack.HttpCallBack;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static and the only field is a constant, so calls share nothing with each other
 * except the local database and the XHSPUtil preferences that some of them write.
 */
public class ArticleRequest {
    /**
     * Log tag used by the XHLog calls in getStudentTaskListReq, getStudentDetailReq and
     * judgeLocal.
     */
    private static final String TAG = "ArticleRequest";

    /**
     * Fetches the article list of one task as a raw string instead of a typed bean. This lets it
     * pull the article array and the three paging counters out of the same body separately. Each
     * parsed article is stamped with the request's task id and correction state and saved. The
     * caller then receives a NotSubmitListBean holding the list and the counters, never the bare
     * list.
     */
    public static void getStudentTaskListReq(TaskDetailReq taskDetailReq, HttpCallBack callBack) {
        // The task id is formatted into the path with the default locale, and the same bean is
        // also passed along as the request parameters.
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v3/%s/task/detail", taskDetailReq.getTaskId()),
                taskDetailReq, new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        XHLog.d(TAG, "data:" + s);
                        List<ArticleEntity> articleEntityList = null;
                        try {
                            // A malformed body is caught here and only printed, which leaves the
                            // list null. The code below then skips the database write, but it
                            // still reads the counters and still calls success with a bean whose
                            // list is null.
                            articleEntityList = new Gson().fromJson(CommonUtil.toJsonData(s), new TypeToken<List<ArticleEntity>>() {
                            }.getType());
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // The counters default to zero, so a caller cannot tell a missing counter
                        // from a real zero.
                        int notSubmitted = 0;
                        int totalPage = 0; // 总页码数
                        int totalCount = 0; // 总条数
                        // All three parses share one try block, so the first failure stops the
                        // rest. For example, if notSubmitted parses to 3 but the totalCount value
                        // is missing or not numeric, notSubmitted keeps 3 while totalCount and
                        // totalPage both stay 0.
                        try {
                            notSubmitted = Integer.parseInt(CommonUtil.getStrFromKey(s, "notSubmitted"));
                            totalCount = Integer.parseInt(CommonUtil.getStrFromKey(s, "totalCount"));
                            totalPage = Integer.parseInt(CommonUtil.getStrFromKey(s, "totalPage"));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        if (null != articleEntityList) {
                            // The task id and correction state come from the request, not from the
                            // server, so every saved row for this call carries the values the
                            // caller asked with. They overwrite whatever the parsed objects held
                            // for those two fields.
                            for (ArticleEntity articleEntity : articleEntityList) {
                                articleEntity.setTaskId(taskDetailReq.getTaskId());
                                articleEntity.setCorrectState(taskDetailReq.getCorrectState());
                            }

                            // One batch write for the whole page, done before the callback fires,
                            // so a caller that queries the article table in its handler finds
                            // these rows.
                            DBUtil.getArticleEntityService().insertOrUpdate(articleEntityList);
                        }

                        NotSubmitListBean notSubmitListBean = new NotSubmitListBean();
                        notSubmitListBean.setArticleEntityList(articleEntityList);
                        notSubmitListBean.setNotSubmitted(notSubmitted);
                        notSubmitListBean.setTotalCount(totalCount);
                        notSubmitListBean.setTotalPage(totalPage);
                        // A null callback is allowed: parsing and saving still happen, and only
                        // the notification is skipped.
                        if (null != callBack)
                            callBack.success(notSubmitListBean);
                    }

                    @Override
                    public void failed(int i, String s) {
                        XHLog.e(TAG, "code:" + i + "  msg:" + s);
                        // Failures are logged and then handed to FailHandler together with the
                        // message returned by this inner callback's getBusinessErrorMsg(). The
                        // other methods here that use FailHandler follow the same pattern.
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Loads one student's articles with a typed response. When the response and its data list are
     * present, it writes three things in order: a statistics row holding the paging totals, a
     * StudentInfo row holding the student's work count and integral, and the articles themselves.
     * The caller gets the article list, or a new empty ArrayList when the response or its data is
     * null, so success never receives null here. The caller's callback is used without a null
     * check.
     */
    public static void getStudentDetailReq(final StudentDetailReqBean studentDetailReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/student/%s/details", studentDetailReqBean.getUserId()),
                studentDetailReqBean, new HttpCallBack<StudentDetailOutPut>() {
                    @Override
                    public void success(StudentDetailOutPut studentDetailOutPut) {
                        if (null != studentDetailOutPut && null != studentDetailOutPut.getData()) {
                            StatisticsDataEntity statisticsDataEntity = new StatisticsDataEntity();
                            statisticsDataEntity.setArticleType(studentDetailReqBean.getArticleType());
                            // The method-name string and the article type together tag this
                            // statistics row, which keeps its totals apart from the rows that the
                            // other requests in this class write under their own names.
                            statisticsDataEntity.setMethodName("getStudentDetailReq");
                            statisticsDataEntity.setTotalCount(studentDetailOutPut.getTotalCount());
                            statisticsDataEntity.setTotalPage(studentDetailOutPut.getTotalPage());
                            DBUtil.getStatisticsDataService().insertOrUpdate(statisticsDataEntity);

                            StudentInfo studentInfo = new StudentInfo();
                            // The request's user id is cast to long to fill the StudentInfo key,
                            // so the saved row is keyed by the id the caller asked for rather than
                            // by anything in the response.
                            studentInfo.setUserId((long) studentDetailReqBean.getUserId());
                            studentInfo.setAllWorks(studentDetailOutPut.getAllworks());
                            studentInfo.setIntegral(studentDetailOutPut.getIntegral());
                            DBUtil.getStudentInfoService().insertOrUpdate(studentInfo);

                            List<ArticleEntity> articleEntities = studentDetailOutPut.getData();

                            DBUtil.getArticleEntityService().insertOrUpdate(articleEntities);

                            callBack.success(articleEntities);
                        } else {
                            callBack.success(new ArrayList<>());
                        }
                    }

                    @Override
                    public void failed(int i, String s) {
                        XHLog.e(TAG, "code:" + i + "  msg:" + s);
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Posts the task as given and ignores the response body. The caller receives a fixed
     * confirmation string instead of server data.
     */
    public static void saveTaskReq(SetObjectReq setObjectReq, final HttpCallBack callBack) {
        HttpBaseReq.requestPost("/api/v1/task/save",
                setObjectReq, new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        callBack.success("布置成功");
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Fetches the students who have not submitted for a task and merges them with the rows already
     * stored locally. For each entry it sets the task id and looks up an existing row by user,
     * class and task. If one exists, it copies that row's type and autoId onto the new entity.
     * insertOrUpdate then replaces that row instead of adding a second one, and the locally kept
     * type survives the refresh.
     */
    public static void getNotSubmitReq(GetNotSubmitReqBean getNotSubmitReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/%s/notsubmitted/students",
                getNotSubmitReqBean.getTaskId()), getNotSubmitReqBean, new HttpCallBack<List<NotSubmitEntity>>() {
            @Override
            public void success(List<NotSubmitEntity> entities) {
                // A null response skips all database work, and the callback then receives null.
                if (entities != null) {
                    try {
                        for (NotSubmitEntity entity : entities) {
                            entity.setTaskId(getNotSubmitReqBean.getTaskId());
                            // greenDAO's unique() returns null when no row matches but throws when
                            // more than one row does. The catch below absorbs that, so in this
                            // case nothing from the batch is saved, yet the callback still
                            // receives the entities, including any stamping done before the throw.
                            NotSubmitEntity notSubmitEntity = DBUtil.getNotSubmitService().queryBuilder()
                                    .where(NotSubmitEntityDao.Properties.UserId.eq(entity.getUserId())
                                            , NotSubmitEntityDao.Properties.ClassId.eq(entity.getClassId())
                                            , NotSubmitEntityDao.Properties.TaskId.eq(entity.getTaskId())).unique();
                            if (notSubmitEntity != null) {
                                entity.setType(notSubmitEntity.getType());
                                entity.setAutoId(notSubmitEntity.getAutoId());
                            }
                        }
                        // The write happens once after every lookup. Writing inside the loop would
                        // let rows inserted earlier in the same batch be seen by later lookups.
                        DBUtil.getNotSubmitService().insertOrUpdate(entities);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The caller receives the server's list, now carrying the task ids and any merged
                // type and autoId values, not a fresh reload from the database.
                if (callBack != null) callBack.success(entities);
            }

            @Override
            public void failed(int i, String s) {
                FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * Sends the student id in the path of a GET request. Success reports a fixed string. Failure
     * skips FailHandler and passes the raw code and message straight to the caller, whose callback
     * must therefore not be null.
     */
    public static void removeBannedReq(RemoveBannedReqBean removeBannedReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/%s/canclemute", removeBannedReqBean.getStudentId()), removeBannedReqBean,
                new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        callBack.success("已取消禁言");
                    }

                    @Override
                    public void failed(int code, String msg) {
                        callBack.failed(code, msg);
                    }
                });
    }

    /**
     * Posts the ban request and replies with a fixed confirmation string. The response body is not
     * read.
     */
    public static void setBannedReq(SetBannedReqBean setBannedReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestPost("/api/v1/mute", setBannedReqBean,
                new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        callBack.success("禁言成功");
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Loads a user's articles. When the response and its data are present, it saves the articles
     * and a statistics row tagged with this method's name, the request's article type and the
     * paging totals. Unlike the collection methods below, the caller receives the response object
     * as returned, including null when the body is empty, with no empty substitute.
     */
    public static void getPersonalArticleReq(GetPersonalArticleReqBean getPersonalArticleReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/user/articles/%s", getPersonalArticleReqBean.getUserId()),
                getPersonalArticleReqBean, new HttpCallBack<PersonalArticleOutPut>() {
                    @Override
                    public void success(PersonalArticleOutPut personalArticleOutPut) {
                        if (null != personalArticleOutPut && null != personalArticleOutPut.getData()) {
                            StatisticsDataEntity statisticsDataEntity = new StatisticsDataEntity();
                            statisticsDataEntity.setArticleType(getPersonalArticleReqBean.getArticleType());
                            statisticsDataEntity.setMethodName("getPersonalArticleReq");
                            statisticsDataEntity.setTotalCount(personalArticleOutPut.getTotalCount());
                            statisticsDataEntity.setTotalPage(personalArticleOutPut.getTotalPage());
                            statisticsDataEntity.setArticleLevel(getPersonalArticleReqBean.getArticleLevel());
                            List<ArticleEntity> articleEntities = personalArticleOutPut.getData();
                            DBUtil.getArticleEntityService().insertOrUpdate(articleEntities);
                            for (ArticleEntity articleEntity : articleEntities) {
                                statisticsDataEntity.setArticleLevel(articleEntity.getArticleLevel());
                            }
                            DBUtil.getStatisticsDataService().insertOrUpdate(statisticsDataEntity);
                        }
                        callBack.success(personalArticleOutPut);
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Refreshes the local ban state of every student of one teacher in one class. The callback
     * carries no data, only an empty string, so callers must read the updated rows from the
     * StuManagementEntity table.
     */
    public static void getStudentManagementReq(GetStudentManagementReqBean getStudentManagementReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/%s/students", getStudentManagementReqBean.getTeacherId()),
                getStudentManagementReqBean, new HttpCallBack<List<GetStudentManagementReqOutPut>>() {
                    @Override
                    public void success(List<GetStudentManagementReqOutPut> getStudentManagementReqOutPut) {

                        // First pass: every stored row for this teacher and class is reset to zero
                        // banned days, zero surplus days and status 1, then saved. This reset has
                        // to run before the second pass, because only the second pass writes
                        // server values, and any student the server leaves out keeps the reset
                        // values.
                        List<StuManagementEntity> localDBlist = DBUtil.getStuManagementService().queryBuilder().
                                where(StuManagementEntityDao.Properties.TeacherId.eq(getStudentManagementReqBean.getTeacherId()),
                                        StuManagementEntityDao.Properties.ClassId.eq(getStudentManagementReqBean.getClassId())).
                                list();

                        if (localDBlist != null) {
                            for (StuManagementEntity entity : localDBlist) {
                                entity.setBannedDay(0L);
                                entity.setSurplusDay(0);
                                entity.setIsBanned(1);
                            }
                        }
                        DBUtil.getStuManagementService().insertOrUpdate(localDBlist);

                        // Second pass: server entries are matched to stored rows by teacher, class
                        // and student id. If the response is null, only the reset from the first
                        // pass takes effect.
                        if (getStudentManagementReqOutPut != null) {
                            List<StuManagementEntity> list = new ArrayList<>();

                            for (GetStudentManagementReqOutPut outPut : getStudentManagementReqOutPut) {
                                int stuId = outPut.getStudentId();
                                // The lookup only reads existing rows and never creates one, so a
                                // student with no local row for this teacher and class is skipped.
                                StuManagementEntity studentEntity = DBUtil.getStuManagementService().queryBuilder().
                                        where(StuManagementEntityDao.Properties.TeacherId.eq(getStudentManagementReqBean.getTeacherId()),
                                                StuManagementEntityDao.Properties.ClassId.eq(getStudentManagementReqBean.getClassId()),
                                                StuManagementEntityDao.Properties.StudentId.eq(stuId)).unique();
                                if (studentEntity == null) {
                                    continue;
                                }

                                // The server's banDays, liftBan and status fields map onto the
                                // local bannedDay, surplusDay and isBanned fields respectively.
                                studentEntity.setBannedDay(outPut.getBanDays());
                                studentEntity.setSurplusDay(outPut.getLiftBan());
                                studentEntity.setIsBanned(outPut.getStatus());

                                list.add(studentEntity);
                            }

                            // Only the rows that matched a server entry are written in this second
                            // batch.
                            DBUtil.getStuManagementService().insertOrUpdate(list);
                        }
                        callBack.success("");
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Posts the read-time limits in the first bean type and replies with a fixed confirmation
     * string. Failures go through FailHandler, and the callback is not null-checked.
     */
    public static void timeManagementReq(TimeManagementReqBean timeManagementReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestPost("/api/v1/user/limits/power", timeManagementReqBean, new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                callBack.success("设置时间成功");
            }

            @Override
            public void failed(int i, String s) {
                FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * Overload for the second bean type that posts to the same endpoint. Both outcomes tolerate a
     * null callback. Failures are passed through unchanged instead of going through FailHandler.
     */
    public static void timeManagementReq(TimeManagementReqBean2 timeManagementReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestPost("/api/v1/user/limits/power", timeManagementReqBean, new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                if (null != callBack)
                    callBack.success("设置时间成功");
            }

            @Override
            public void failed(int i, String s) {
                if (null != callBack)
                    callBack.failed(i, s);
            }
        });
    }

    /**
     * The same post, written against BaseRequestCallBack. On failure it forwards all four values:
     * code, message, the business-error flag and the ErrorInfo. A caller can therefore tell
     * server-side business errors apart without FailHandler deciding for it.
     */
    public static void timeManagementReq3(TimeManagementReqBean2 timeManagementReqBean, final BaseRequestCallBack<String> callBack) {
        HttpBaseReq.requestPost("/api/v1/user/limits/power", timeManagementReqBean, new BaseRequestCallBack<String>() {
            @Override
            public void success(String arg1) {
                if (null != callBack)
                    callBack.success("设置时间成功");
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                if (null != callBack)
                    callBack.failed(code, msg, isBusinessError, errorInfo);
            }
        });
    }

    /**
     * Loads column articles and caches the list when it is present. The caller always receives the
     * response object as returned, which may be null.
     */
    public static void columnArticleReq(ColumnArticleReqBean columnArticleReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet("/api/v3/column/articles", columnArticleReqBean, new HttpCallBack<ColumnArticleOutPut>() {
            @Override
            public void success(ColumnArticleOutPut columnArticleOutPut) {
                if (null != columnArticleOutPut && null != columnArticleOutPut.getQuestionArticleResponseList()) {
                    List<ColumnArticleEntity> columnArticleEntities = columnArticleOutPut.getQuestionArticleResponseList();
                    DBUtil.getColumnArticleService().insertOrUpdate(columnArticleEntities);
                }
                callBack.success(columnArticleOutPut);
            }

            @Override
            public void failed(int i, String s) {
                FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * Loads the user's collected material. When a list is present, it saves a statistics row under
     * this method's name and the column articles, and passes on the response. Otherwise the caller
     * receives a new empty ColumnArticleOutPut rather than null.
     */
    public static void getCompositionMaterialReq(MyCollectionReqBean myCollectionReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/collect/%s/library/materials", myCollectionReqBean.getUserId()),
                myCollectionReqBean, new HttpCallBack<ColumnArticleOutPut>() {
                    @Override
                    public void success(ColumnArticleOutPut columnArticleOutPut) {
                        if (null != columnArticleOutPut && null != columnArticleOutPut.getQuestionArticleResponseList()) {
                            StatisticsDataEntity statisticsDataEntity = new StatisticsDataEntity();
                            statisticsDataEntity.setMethodName("getCompositionMaterialReq");
                            statisticsDataEntity.setTotalCount(columnArticleOutPut.getTotalCount());
                            statisticsDataEntity.setTotalPage(columnArticleOutPut.getTotalPage());
                            DBUtil.getStatisticsDataService().insertOrUpdate(statisticsDataEntity);
                            List<ColumnArticleEntity> columnArticleEntities = columnArticleOutPut.getQuestionArticleResponseList();
                            DBUtil.getColumnArticleService().insertOrUpdate(columnArticleEntities);
                            callBack.success(columnArticleOutPut);
                        } else {
                            callBack.success(new ColumnArticleOutPut());
                        }
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Works like getCompositionMaterialReq for collected articles. It also stamps the requesting
     * user's id on each entity before saving, so cached rows can be told apart by owner. A null
     * callback is allowed on both success branches.
     */
    public static void getNiceArticleReq(MyCollectionReqBean myCollectionReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/collect/%s/library/articles", myCollectionReqBean.getUserId()),
                myCollectionReqBean, new HttpCallBack<ColumnArticleOutPut>() {
                    @Override
                    public void success(ColumnArticleOutPut columnArticleOutPut) {
                        if (null != columnArticleOutPut && null != columnArticleOutPut.getQuestionArticleResponseList()) {
                            StatisticsDataEntity statisticsDataEntity = new StatisticsDataEntity();
                            statisticsDataEntity.setMethodName("getNiceArticleReq");
                            statisticsDataEntity.setTotalCount(columnArticleOutPut.getTotalCount());
                            statisticsDataEntity.setTotalPage(columnArticleOutPut.getTotalPage());
                            DBUtil.getStatisticsDataService().insertOrUpdate(statisticsDataEntity);

                            List<ColumnArticleEntity> columnArticleEntities = columnArticleOutPut.getQuestionArticleResponseList();
                            for (ColumnArticleEntity articleEntity : columnArticleEntities) {
                                articleEntity.setUserId(myCollectionReqBean.getUserId());
                            }
                            DBUtil.getColumnArticleService().insertOrUpdate(columnArticleEntities);
                            if (null != callBack)
                                callBack.success(columnArticleOutPut);
                        } else {
                            if (null != callBack)
                                callBack.success(new ColumnArticleOutPut());
                        }
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Loads the user's collected notes and ideas into the article table, along with a statistics
     * row tagged with this method's name. An empty PersonalArticleOutPut replaces a null response
     * or null data, and a null callback is tolerated.
     */
    public static void getCollectionReq(MyCollectionReqBean myCollectionReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/collect/%s/noteAndIdea/list", myCollectionReqBean.getUserId()),
                myCollectionReqBean, new HttpCallBack<PersonalArticleOutPut>() {
                    @Override
                    public void success(PersonalArticleOutPut personalArticleOutPut) {
                        if (null != personalArticleOutPut && null != personalArticleOutPut.getData()) {
                            StatisticsDataEntity statisticsDataEntity = new StatisticsDataEntity();
                            statisticsDataEntity.setMethodName("getCollectionReq");
                            statisticsDataEntity.setTotalCount(personalArticleOutPut.getTotalCount());
                            statisticsDataEntity.setTotalPage(personalArticleOutPut.getTotalPage());
                            DBUtil.getStatisticsDataService().insertOrUpdate(statisticsDataEntity);

                            List<ArticleEntity> articleEntities = personalArticleOutPut.getData();
                            DBUtil.getArticleEntityService().insertOrUpdate(articleEntities);
                            if (null != callBack)
                                callBack.success(personalArticleOutPut);
                        } else {
                            if (null != callBack)
                                callBack.success(new PersonalArticleOutPut());
                        }
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Same flow as getCollectionReq for the user's collected compositions. Only the path and the
     * statistics tag differ.
     */
    public static void getGuidedWriteReq(MyCollectionReqBean myCollectionReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/collect/%s/compositions", myCollectionReqBean.getUserId()),
                myCollectionReqBean, new HttpCallBack<PersonalArticleOutPut>() {
                    @Override
                    public void success(PersonalArticleOutPut personalArticleOutPut) {
                        if (null != personalArticleOutPut && null != personalArticleOutPut.getData()) {
                            StatisticsDataEntity statisticsDataEntity = new StatisticsDataEntity();
                            statisticsDataEntity.setMethodName("getGuidedWriteReq");
                            statisticsDataEntity.setTotalCount(personalArticleOutPut.getTotalCount());
                            statisticsDataEntity.setTotalPage(personalArticleOutPut.getTotalPage());
                            DBUtil.getStatisticsDataService().insertOrUpdate(statisticsDataEntity);

                            List<ArticleEntity> articleEntities = personalArticleOutPut.getData();
                            DBUtil.getArticleEntityService().insertOrUpdate(articleEntities);
                            if (null != callBack)
                                callBack.success(personalArticleOutPut);
                        } else {
                            if (null != callBack)
                                callBack.success(new PersonalArticleOutPut());
                        }
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Loads collected comments into the comments table after saving a statistics row under this
     * method's name. A new empty CollectCommentOutput replaces a null response or null data. The
     * callback is used without a null check.
     */
    public static void getCollectCommentReq(MyCollectionReqBean myCollectionReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/collect/%s/comments", myCollectionReqBean.getUserId()),
                myCollectionReqBean, new HttpCallBack<CollectCommentOutput>() {
                    @Override
                    public void success(CollectCommentOutput collectCommentOutput) {
                        if (null != collectCommentOutput && null != collectCommentOutput.getData()) {
                            StatisticsDataEntity statisticsDataEntity = new StatisticsDataEntity();
                            statisticsDataEntity.setMethodName("getCollectCommentReq");
                            statisticsDataEntity.setTotalCount(collectCommentOutput.getTotalCount());
                            statisticsDataEntity.setTotalPage(collectCommentOutput.getTotalPage());
                            DBUtil.getStatisticsDataService().insertOrUpdate(statisticsDataEntity);

                            List<CommentBean> commentBeans = collectCommentOutput.getData();
                            DBUtil.getCommentsService().insertOrUpdate(commentBeans);

                            callBack.success(collectCommentOutput);
                        } else {
                            callBack.success(new CollectCommentOutput());
                        }
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Chooses the endpoint from the two flags. isUserLibrary wins over articleType. For example,
     * isUserLibrary false with articleType 100 gives the column-articles path, while any other
     * type gives the material path. Nothing is cached, because results are only handed on, with an
     * empty ColumnArticleOutPut replacing a null response or list.
     */
    public static void searchReq(boolean isUserLibrary, int articleType, ArticleMaterialContentReqBean contentReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(isUserLibrary ? String.format(Locale.getDefault(), "/api/v1/user/library", contentReqBean.getUserId()) :
                        articleType == 100 ? "/api/v3/column/articles" : "/api/v1/material/getColumnDatas",
                contentReqBean, new HttpCallBack<ColumnArticleOutPut>() {
                    @Override
                    public void success(ColumnArticleOutPut columnArticleOutPut) {
                        if (null != columnArticleOutPut && null != columnArticleOutPut.getQuestionArticleResponseList()) {
                            callBack.success(columnArticleOutPut);
                        } else {
                            callBack.success(new ColumnArticleOutPut());
                        }
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);

                    }
                });
    }

    /**
     * Loads a user's returned articles. When data is present, it caches them and passes on the
     * response. Otherwise the caller receives an empty PersonalArticleOutPut.
     */
    public static void getBlockArticleReq(GetBlockArticleReqBean getBlockArticleReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v2/article/%s/returned", getBlockArticleReqBean.getUserId()),
                getBlockArticleReqBean, new HttpCallBack<PersonalArticleOutPut>() {
                    @Override
                    public void success(PersonalArticleOutPut personalArticleOutPut) {
                        if (null != personalArticleOutPut) {
                            StatisticsDataEntity statisticsDataEntity = new StatisticsDataEntity();
                            statisticsDataEntity.setMethodName("getBlockArticleReq");
                            statisticsDataEntity.setTotalCount(personalArticleOutPut.getTotalCount());
                            statisticsDataEntity.setTotalPage(personalArticleOutPut.getTotalPage());
                        }

                        if (null != personalArticleOutPut && null != personalArticleOutPut.getData()) {
                            List<ArticleEntity> articleEntities = personalArticleOutPut.getData();
                            DBUtil.getArticleEntityService().insertOrUpdate(articleEntities);
                            callBack.success(personalArticleOutPut);
                        } else {
                            callBack.success(new PersonalArticleOutPut());
                        }
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Loads a user's returned comments. When data is present, it caches them in the comments table
     * and passes on the response. Otherwise the caller receives an empty CollectCommentOutput.
     */
    public static void getBlockCommentReq(MyCollectionReqBean bean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v2/comment/%s/returned", bean.getUserId()),
                bean, new HttpCallBack<CollectCommentOutput>() {
                    @Override
                    public void success(CollectCommentOutput collectCommentOutput) {
                        if (null != collectCommentOutput) {
                            StatisticsDataEntity statisticsDataEntity = new StatisticsDataEntity();
                            statisticsDataEntity.setMethodName("getBlockCommentReq");
                            statisticsDataEntity.setTotalCount(collectCommentOutput.getTotalCount());
                            statisticsDataEntity.setTotalPage(collectCommentOutput.getTotalPage());
                        }
                        if (null != collectCommentOutput && null != collectCommentOutput.getData()) {
                            List<CommentBean> comments = collectCommentOutput.getData();
                            DBUtil.getCommentsService().insertOrUpdate(comments);
                            callBack.success(collectCommentOutput);
                        } else {
                            callBack.success(new CollectCommentOutput());
                        }
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * The caller supplies both the path and the parameter map. The raw HttpCallBack type means the
     * response is taken as a plain Object and ignored, and a fixed confirmation string is reported
     * instead.
     */
    public static void restoreCommentReq(String url, HashMap<String, Object> paramsMap, final HttpCallBack callBack) {
        HttpBaseReq.requestPost(url, paramsMap, new HttpCallBack() {
            @Override
            public void success(Object o) {
                callBack.success("恢复成功");
            }

            @Override
            public void failed(int i, String s) {
                FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * Replaces the cached leaderboard with the server's current one.
     */
    public static void getStatistical(GetLeagueTableDataReqBean bean, final HttpCallBack<List<LeaderBoardEntity>> callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/%s/grade/leaderboards", bean.getSchoolId()),
                bean, new HttpCallBack<List<LeaderBoardEntity>>() {
                    @Override
                    public void success(List<LeaderBoardEntity> leaderBoardEntityList) {
                        if (null != leaderBoardEntityList) {
                            // The delete runs before the insert, so the table holds only this
                            // response and no entries from earlier boards. An empty list therefore
                            // clears the table. A null response leaves the old rows in place
                            // because neither call runs.
                            DBUtil.getLeaderBoardService().deleteAll();
                            DBUtil.getLeaderBoardService().insertOrUpdate(leaderBoardEntityList);
                        }
                        if (null != callBack)
                            callBack.success(leaderBoardEntityList);
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Asks whether an article exists for a task. A returned article is stamped with the request's
     * task id and saved. The caller receives the article, or null when none came back.
     */
    public static void whetherExistenceReq(WhetherExistenceReqBean whetherExistenceReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/article/%s/whetherExistence", whetherExistenceReqBean.getTaskId()),
                whetherExistenceReqBean, new HttpCallBack<ArticleEntity>() {
                    @Override
                    public void success(ArticleEntity articleEntity) {
                        if (null != articleEntity) {
                            articleEntity.setTaskId(whetherExistenceReqBean.getTaskId());
                            DBUtil.getArticleEntityService().insertOrUpdate(articleEntity);
                        }
                        callBack.success(articleEntity);
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Thin wrapper: the result is passed on untouched when a callback exists, and failures are
     * logged at debug level before FailHandler sees them.
     */
    public static void judgeLocal(JudgeLocalReqBean param, HttpCallBack<ExistArticleBean> callBack) {
        HttpBaseReq.requestGet("/api/v1/task/article/local", param, new HttpCallBack<ExistArticleBean>() {
            @Override
            public void success(ExistArticleBean result) {
                if (null != callBack)
                    callBack.success(result);
            }

            @Override
            public void failed(int i, String s) {
                XHLog.d(TAG, "code==>" + i + "   msg==>" + s);
                FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * Links the given article to a task through a GET with the article id in the path, and reports
     * a fixed confirmation string.
     */
    public static void useAppreciationReq(UseAppreciationReqBean useAppreciationReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/article/%s/relevance/task", useAppreciationReqBean.getArticleId()),
                useAppreciationReqBean, new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        callBack.success("使用成功");
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Loads the user's library. A null response is turned into a failure by calling this
     * callback's own failed method with code 204 and a fixed message. That sends it through
     * FailHandler, so the caller sees an error instead of an empty success. With a response but no
     * list, the caller receives an empty ColumnArticleOutPut.
     */
    public static void getMyLibraryReq(MyLibraryReqBean myLibraryReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/user/library", myLibraryReqBean.getUserId()),
                myLibraryReqBean, new HttpCallBack<ColumnArticleOutPut>() {
                    @Override
                    public void success(ColumnArticleOutPut columnArticleOutPut) {
                        if (null == columnArticleOutPut) {
                            failed(204, "数据为空");
                            return;
                        }
                        if (null != columnArticleOutPut) {
                            StatisticsDataEntity statisticsDataEntity = new StatisticsDataEntity();
                            statisticsDataEntity.setMethodName("getMyLibraryReq");
                            statisticsDataEntity.setArticleType(myLibraryReqBean.getQuestionUserType());
                            statisticsDataEntity.setTotalCount(columnArticleOutPut.getTotalCount());
                            statisticsDataEntity.setTotalPage(columnArticleOutPut.getTotalPage());
                        }
                        if (null != columnArticleOutPut && null != columnArticleOutPut.getQuestionArticleResponseList()) {
                            List<ColumnArticleEntity> columnArticleEntities = columnArticleOutPut.getQuestionArticleResponseList();
                            // Each cached library entry is stamped with the requesting user's id
                            // before the batch write.
                            for (ColumnArticleEntity columnArticleEntity : columnArticleEntities) {
                                columnArticleEntity.setUserId(myLibraryReqBean.getUserId());
                            }
                            DBUtil.getColumnArticleService().insertOrUpdate(columnArticleEntities);
                            callBack.success(columnArticleOutPut);
                        } else {
                            callBack.success(new ColumnArticleOutPut());
                        }
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);

                    }
                });
    }

    /**
     * 读写时间管理
     */
    public static void readTimeLimitReq(UserReadUseTimeBean param, HttpCallBack<UserReadUseTimeBean> callBack) {
        // Posts the user's read and write time. On success it first notifies the caller and then
        // removes the stored lastUsedTime key for the current user, so the callback still sees
        // that key. On failure the stored value is left in place.
        HttpBaseReq.requestPost("/api/v1/users/time", param, new HttpCallBack<UserReadUseTimeBean>() {
            @Override
            public void success(UserReadUseTimeBean result) {
                if (callBack != null)
                    callBack.success(result);
                XHSPUtil.remove("lastUsedTime" + UserInfoUtil.getUserId());
            }

            @Override
            public void failed(int i, String s) {
                FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * Loads recommended articles and caches the list when it is present. The caller receives the
     * response object as returned, which may be null.
     */
    public static void recommendArticleReq(MyCollectionReqBean bean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet("/api/v1/article/recommend",
                bean, new HttpCallBack<ColumnArticleOutPut>() {
                    @Override
                    public void success(ColumnArticleOutPut columnArticleOutPut) {
                        if (null != columnArticleOutPut && null != columnArticleOutPut.getQuestionArticleResponseList()) {
                            List<ColumnArticleEntity> columnArticleEntities = columnArticleOutPut.getQuestionArticleResponseList();
                            DBUtil.getColumnArticleService().insertOrUpdate(columnArticleEntities);
                        }
                        callBack.success(columnArticleOutPut);
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Loads a task's target students, stamps each one with the request's task id so the cached
     * rows can be found per task, and saves them. The caller receives the list, including null
     * when the server returns nothing.
     */
    public static void getSetStudentObjectReq(GetSetStudentObjectReqBean getSetStudentObjectReqBean, final HttpCallBack callBack) {
        HttpBaseReq.requestGet(String.format(Locale.getDefault(), "/api/v1/%s/objects", getSetStudentObjectReqBean.getTaskId()),
                getSetStudentObjectReqBean, new HttpCallBack<List<StudentObjectEntity>>() {
                    @Override
                    public void success(List<StudentObjectEntity> objectEntities) {
                        if (null != objectEntities) {
                            for (StudentObjectEntity object : objectEntities) {
                                object.setTaskId(getSetStudentObjectReqBean.getTaskId());
                            }
                            DBUtil.getStudentObjectService().insertOrUpdate(objectEntities);
                        }
                        callBack.success(objectEntities);
                    }

                    @Override
                    public void failed(int i, String s) {
                        FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
                    }
                });
    }

    /**
     * Posts for article details and parses the string body with Gson into a list. Unlike
     * getStudentTaskListReq, this parse has no catch, so a malformed body throws out of success
     * before the callback runs. A null parse result becomes an empty ArrayList.
     */
    public static void getHasWrittenArticleDetailReq(GetHasWrittenArticleDetailReqBean bean, HttpCallBack callBack) {
        HttpBaseReq.requestPost("/api/v1/articles/detail", bean, new HttpCallBack<String>() {
            @Override
            public void success(String jsonData) {
                List<ArticleEntity> articleEntities = new Gson().fromJson(CommonUtil.toJsonData(jsonData), new TypeToken<List<ArticleEntity>>() {
                }.getType());
                if (null != articleEntities) {
                    DBUtil.getArticleEntityService().insertOrUpdate(articleEntities);
                    callBack.success(articleEntities);
                } else {
                    callBack.success(new ArrayList<ArticleEntity>());
                }
            }

            @Override
            public void failed(int i, String s) {
                FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * Checks the current user's login state. The parameters come from UserInfoUtil rather than
     * from the caller.
     */
    public static void whetherLogin(HttpCallBack<LoginMsgOutputDTO> httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserInfoUtil.getId());
        map.put("userType", UserInfoUtil.getUserType());
        HttpBaseReq.requestGet("/api/v2/student/whether/login", map, new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                // JsonUtil parses the raw body. When parsing yields an object, it is stamped with
                // the current user id and saved, and its unfinished-task count is stored in
                // preferences under BUBBLE_NUM. The caller receives the object or null, and a null
                // callback is allowed.
                LoginMsgOutputDTO loginMsgOutputDTO = JsonUtil.parseObject(s, LoginMsgOutputDTO.class);
                if (loginMsgOutputDTO != null) {
                    loginMsgOutputDTO.setUserId((int) UserInfoUtil.getId());
                    DBUtil.getLoginMsgService().insertOrUpdate(loginMsgOutputDTO);
                    XHLog.d("LoginMsgOutputDTO-存", loginMsgOutputDTO.toString());
                }
                if (loginMsgOutputDTO != null) {
                    XHSPUtil.put("BUBBLE_NUM", loginMsgOutputDTO.getUnFinishTaskNum());
                }
                if (httpCallBack != null) httpCallBack.success(loginMsgOutputDTO);
            }

            @Override
            public void failed(int i, String s) {
                FailHandler.handleFail(i, s, getBusinessErrorMsg(), httpCallBack);
            }

        });
    }

    /**
     * Posts the filter and hands the typed response straight to the caller without caching. The
     * callback must not be null.
     */
    public static void allStudentInfo(AllStudentInfoReq allStudentInfoReq, final HttpCallBack<StudentDetailsResponse> callBack) {
        HttpBaseReq.requestPost("/api/v2/manage/students", allStudentInfoReq, new HttpCallBack<StudentDetailsResponse>() {
            @Override
            public void success(StudentDetailsResponse response) {
                callBack.success(response);
            }

            @Override
            public void failed(int i, String s) {
                FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * Posts to the same mute endpoint as setBannedReq but with a different bean, and returns the
     * server's own result string instead of fixed text.
     */
    public static void speakLimit(AnExcuseReq anExcuseReq, HttpCallBack<String> httpCallBack) {
        HttpBaseReq.requestPost("/api/v1/mute", anExcuseReq, new HttpCallBack<String>() {
            @Override
            public void success(String result) {
                httpCallBack.success(result);

            }

            @Override
            public void failed(int i, String s) {
                FailHandler.handleFail(i, s, getBusinessErrorMsg(), httpCallBack);
            }
        });
    }

    /**
     * Posts the bean and passes the server's result string through without caching. The callback
     * is not null-checked.
     */
    public static void selfTranTimes(AnExcuseReq anExcuseReq, HttpCallBack<String> callBack) {
        HttpBaseReq.requestPost("/api/v1/self/traning", anExcuseReq, new HttpCallBack<String>() {
            @Override
            public void success(String result) {
                callBack.success(result);

            }

            @Override
            public void failed(int i, String s) {
                FailHandler.handleFail(i, s, getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * Posts the reviewer request and forwards the result string when a callback is present.
     * Failures go through FailHandler.
     */
    public static void setDelegate(ExcellentReviewerRequest request, HttpCallBack<String> httpCallBack) {
        HttpBaseReq.requestPost("/api/v1/excellent/reviewer", request, new HttpCallBack<String>() {
            @Override
            public void success(String result) {
                if (null != httpCallBack)
                    httpCallBack.success(result);
            }

            @Override
            public void failed(int i, String s) {
                FailHandler.handleFail(i, s, getBusinessErrorMsg(), httpCallBack);
            }
        });
    }

    /**
     * Uses BaseRequestCallBack, built with the same path and map, rather than HttpCallBack.
     * Failures therefore reach the five-argument FailHandler.handleFail with the business-error
     * flag and ErrorInfo intact instead of a looked-up message. Success forwards the BaseResponse
     * as is.
     */
    public static void modifyMessage(HashMap<String, String> request, final HttpCallBack httpCallBack) {
        HttpBaseReq.requestPost("/api/v1/task/modify/message", request, new BaseRequestCallBack<BaseResponse>(
                "/api/v1/task/modify/message", request) {
            @Override
            public void success(BaseResponse result) {
                if (null != httpCallBack)
                    httpCallBack.success(result);
            }

            @Override
            public void failed(int code, String msg, boolean isBusinessError, ErrorInfo errorInfo) {
                FailHandler.handleFail(code, msg, isBusinessError, errorInfo, httpCallBack);
            }
        });
    }
}
