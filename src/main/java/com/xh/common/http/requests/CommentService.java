/*
 * Wraps the comment endpoints: shielding or reviewing a comment, paging an article's comments,
 * posting a comment or reply, the whethercomment check, and the management list. Each call fills
 * its query or body from the current user's details in UserInfoUtil and CommonUtil and reports
 * through a CallBack. Most failures go through FailHandler, so a parsed business error replaces
 * the raw code. Two calls change local state. The comment list is merged into the comment table
 * and its total stored in shared preferences under articleId + "_commnet_count", which
 * getLocalCommentCount reads back. A shield with optType 1 deletes the cached comment.
 */
package com.xh.common.http.requests;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.aartunc.R;
import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.CommentBean;
import com.xh.article.bean.request.CommentInputDTO;
import com.xh.article.bean.request.ReviewCommentRequest;
import com.xh.article.greendao.CommentBeanDao;
import com.xh.common.constants.Constants;
import com.xh.common.db.DBUtil;
import com.xh.common.exception.ErrorInfo;
import com.xh.common.http.BaseRequestCallBack;
import com.xh.common.http.BaseResponse;
import com.xh.common.http.CallBack;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentService {

    private static final String TAG = "CommentService";

    /**
     * 屏蔽评论
     *
     * @param id       评论ID
     * @param optType  操作类型，为 1 时成功后删除本地评论
     * @param callBack 回调
     */
    public static void shieldComment(final String id, int articleUserId, final int optType, final CallBack<String> callBack) {
        // The comment id goes both into the path and into the body as commentId.
        String url = String.format(Locale.getDefault(), "/api/v1/comment/%s/shield", id);

        Map<String, Object> params = new HashMap<>();
        params.put("articleUserId", articleUserId);
        params.put("userId", CommonUtil.getUserId());
        params.put("userName", UserInfoUtil.getUserName());
        params.put("userType", UserInfoUtil.getUserType());
        params.put("classId", UserInfoUtil.getClassId());
        params.put("schoolId", UserInfoUtil.getSchoolId());
        // optType goes to the server as actionType and also decides, on success, whether the
        // cached comment is deleted.
        params.put("actionType", optType);
        params.put("commentId", id);

        HttpBaseReq.requestPost(url, params, new XHRequestCallBack.HttpCallBack<String>() {

            @Override
            public void success(String s) {
                // The local lookup runs for every optType, but only optType 1 with a cached row
                // leads to a delete. The delete happens before onSuccess, so the callback already
                // sees the row gone.
                CommentBean commentBean = (CommentBean) DBUtil.getCommentsService().queryBuilder().where(CommentBeanDao.Properties.Id.eq(id)).unique();
                if (commentBean != null && optType == 1) {
                    DBUtil.getCommentsService().delete(commentBean);
                }
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void failed(int i, String s) {
                XHLog.e(TAG, "code:" + i + "  msg:" + s);
                FailHandler.handleFail(i, s, this.getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * 获取评论列表
     *
     * @param articleId 资源ID
     * @param page      当前页面
     * @param callBack  回调
     */
    public static void getCommentData(final String articleId, int page, final CallBack<List<CommentBean>> callBack) {
        // A null or empty id fails at once with code -1, and no request is sent.
        if (TextUtils.isEmpty(articleId)) {
            if (callBack != null) {
                callBack.onFail(-1, "id is empty when call getCommentData()", "");
            }
            return;
        }
        // The article id sits inside the v2 path; for example, id "42" gives
        // /api/v2/42/comment/list.
        String url = String.format(Locale.getDefault(), "/api/v2/%s/comment/list", articleId);

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("userId", CommonUtil.getUserId());
        params.put("pageSize", Constants.PAGE_SIZE);

        HttpBaseReq.requestGet(url, params, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String s) {
                // An empty response body is reported as a failure with code -1, not as an empty
                // list.
                if (TextUtils.isEmpty(s)) {
                    if (callBack != null) {
                        callBack.onFail(-1, CommonUtil.getString(R.string.data_is_empty), this.getHttpMsg());
                    }
                    XHLog.d(TAG, CommonUtil.getString(R.string.data_is_empty));
                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // The response must hold both data and totalCount. If either is missing,
                        // getString or getInt throws JSONException, and the caller gets the
                        // data-analysis failure instead of a list.
                        String json = jsonObject.getString("data");
                        int totalCount = jsonObject.getInt("totalCount");
                        // The total is stored per article before the list is parsed, so it is
                        // saved even when Gson later yields null.
                        XHSPUtil.put(articleId + "_commnet_count", totalCount);
                        XHLog.i(TAG, "articleId:" + articleId + "   totalCount:" + totalCount);
                        // The anonymous TypeToken subclass keeps the generic List<CommentBean>
                        // type for Gson, which a plain List.class would lose.
                        Type type = new TypeToken<List<CommentBean>>() {
                        }.getType();
                        // getString returns the data value as JSON text, which Gson then parses a
                        // second time into beans.
                        List<CommentBean> commentBeans = new Gson().fromJson(json, type);
                        if (commentBeans != null) {
                            // Each page is merged into the comment table, so earlier pages stay
                            // cached. A null list skips the write but is still passed to
                            // onSuccess.
                            DBUtil.getCommentsService().insertOrUpdate(commentBeans);
                        }
                        if (callBack != null) {
                            callBack.onSuccess(commentBeans);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callBack != null) {
                            callBack.onFail(-1, CommonUtil.getString(R.string.data_analysis_exception), this.getHttpMsg());
                        }
                    }
                }
            }

            @Override
            public void failed(int i, String s) {
                XHLog.e(TAG, "code:" + i + "  msg:" + s);
                FailHandler.handleFail(i, s, this.getBusinessErrorMsg(), callBack);
            }
        });

    }



    /**
     * 发表评论
     *
     * @param commentContent 评论内容
     * @param articleBean    被评论的资源信息
     * @param articleEntity  被回复的评论
     * @param callBack       回调
     */
    public static void reply(String commentContent, String select, ArticleEntity articleBean, CommentBean articleEntity, final CallBack<String> callBack) {

        // Runs of blanks are merged only for non-empty content; null or empty content is sent
        // unchanged.
        if (!TextUtils.isEmpty(commentContent)) {
            commentContent = CommonUtil.mergeBlank(commentContent);
        }

        // Here the current user's id, not an article id, fills the path.
        String url = String.format(Locale.getDefault(), "/api/v1/%s/comment", CommonUtil.getUserId());

        CommentInputDTO comment = new CommentInputDTO();

        // A non-null parent comment means a reply: the parent supplies the article id and title
        // plus the replied-to user, and articleBean adds only type, owner and originalName.
        // Without a parent, articleBean alone supplies every article field. With neither, only the
        // content and user fields are set.
        if (articleEntity != null) {
            //回复的评论
            comment.setParentId(articleEntity.getId());
            comment.setByReplyUserId(articleEntity.getUserId());
            comment.setByReplyUserName(articleEntity.getUserName());
            comment.setArticleId(articleEntity.getArticleId());
            comment.setArticleTitle(articleEntity.getArticleTitle());
            comment.setByReplyUserType(articleEntity.getUserType());
            //被评论的主资源
            if (articleBean != null) {
                comment.setArticleType(articleBean.getArticleType());
                comment.setArticleUserId(articleBean.getUserId());
                comment.setArticleUserType(articleBean.getUserType());
                comment.setOriginalName(articleBean.getOriginalName());
            }
        } else if (articleBean != null) {
            //被评论的主资源
            comment.setArticleId(articleBean.getId());
            comment.setArticleTitle(articleBean.getTitle());
            comment.setArticleType(articleBean.getArticleType());
            comment.setArticleUserId(articleBean.getUserId());
            comment.setArticleUserType(articleBean.getUserType());
            comment.setOriginalName(articleBean.getOriginalName());
        }

        comment.setContent(commentContent);
        // A null or empty selection is sent as an empty string.
        comment.setSelectSection(TextUtils.isEmpty(select) ? "" : select);
        comment.setUserId(UserInfoUtil.getUserId());
        comment.setUserType(UserInfoUtil.getUserType());
        comment.setUserName(UserInfoUtil.getUserName());
        comment.setSchoolId(UserInfoUtil.getSchoolId());
        comment.setSchoolName(UserInfoUtil.getSchoolName());
        comment.setClassId(UserInfoUtil.getClassId());
        comment.setClassName(UserInfoUtil.getClassName());


        // The DTO itself is the request body. The response string is passed through unparsed, and
        // nothing is cached locally.
        HttpBaseReq.requestPost(url, comment, new XHRequestCallBack.HttpCallBack<String>() {

            @Override
            public void success(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void failed(int i, String s) {
                XHLog.e(TAG, "code:" + i + "  msg:" + s);
                FailHandler.handleFail(i, s, this.getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * Posts to the whethercomment endpoint and hands back the raw response string. It uses
     * BaseRequestCallBack, whose failed hook already carries the business-error flag and
     * ErrorInfo, so it maps them inline. A business error with ErrorInfo becomes code -1 with that
     * message; anything else keeps the original code and message.
     */
    public static void checkWhetherComment(String articleId, int articleType, String parentId, final CallBack<String> callBack) {
        String url = "/api/v1/comment/whethercomment";

        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("articleType", articleType);
        params.put("parentId", parentId);
        params.put("userId", UserInfoUtil.getUserId());
        params.put("userType", UserInfoUtil.getUserType());

        HttpBaseReq.requestPost(url, params, new BaseRequestCallBack<String>() {
            @Override
            public void success(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void failed(int i, String s, boolean isBusinessError, ErrorInfo errorInfo) {
                XHLog.e(TAG, "code:" + i + "  msg:" + s);
                if (callBack != null) {
                    if (isBusinessError && errorInfo != null) {
                        callBack.onFail(-1, errorInfo.getMsg(), "");
                    } else {
                        callBack.onFail(i, s, "");
                    }
                }
            }
        });

    }

    /**
     * 获取可管理评论列表
     *
     * @param dateScope    日期范围
     * @param commentScope 评论范围
     * @param page         页码
     */
    public static void getCommentManageDatas(int page, int commentScope, int dateScope, CallBack<BaseResponse<CommentBean>> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("commentScope", commentScope);
        params.put("dateScope", dateScope);
        params.put("schoolId", UserInfoUtil.getSchoolId());
        // Uses the shared Constants.PAGE_SIZE, the same page size as getCommentData.
        params.put("pageSize", Constants.PAGE_SIZE);
        params.put("userType", UserInfoUtil.getUserType());

        String url = String.format(Locale.getDefault(), "/api/v1/%s/manage/comment", CommonUtil.getUserId());
        // The HTTP layer deserialises straight into BaseResponse<CommentBean>, so this list is
        // neither cached nor counted locally, unlike getCommentData.
        HttpBaseReq.requestGet(url, params, new XHRequestCallBack.HttpCallBack<BaseResponse<CommentBean>>() {
            @Override
            public void success(BaseResponse<CommentBean> commentBeanBaseResponse) {
                if (callBack != null) {
                    callBack.onSuccess(commentBeanBaseResponse);
                }
            }

            @Override
            public void failed(int code, String msg) {
                FailHandler.handleFail(code, msg, this.getBusinessErrorMsg(), callBack);
                XHLog.e(TAG, "code:" + code + "  msg:" + msg);
            }
        });
    }

    /**
     * 屏蔽、审核单条评论（v2）
     *
     * @param reviewCommentRequest  请求参数
     * @param callBack 回调
     */
    public static void reviewComment(ReviewCommentRequest reviewCommentRequest, final CallBack<String> callBack) {
        // A null request fails at once with code -1 and a null third argument, and no request is
        // sent.
        if (reviewCommentRequest == null) {
            if (callBack!= null) {
                callBack.onFail(-1, "请求参数异常", null);
            }
            return;
        }
        // The comment id from the request object fills the v2 path, and the same object is posted
        // as the body. Unlike shieldComment, success leaves the local comment table unchanged.
        String url = String.format(Locale.CHINA, "/api/v2/comment/%s/shield", reviewCommentRequest.getCommentId());
        HttpBaseReq.requestPost(url, reviewCommentRequest, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void failed(int i, String s) {
                XHLog.e(TAG, "code:" + i + "  msg:" + s);
                FailHandler.handleFail(i, s, this.getBusinessErrorMsg(), callBack);
            }
        });

    }

    /**
     * Returns the total last saved by getCommentData for this article. An empty or null id yields
     * 0 without reading preferences.
     */
    public static int getLocalCommentCount(String articleId) {
        if (TextUtils.isEmpty(articleId)) {
            return 0;
        }
        return XHSPUtil.getInt(articleId + "_commnet_count");
    }

}
