/*
 * Sends requests to collect a resource, or to stop collecting it, and mirrors each change the
 * server accepts into the local database. Each accepted change also posts a REFRESH_LIST event.
 * The callback methods go through HttpBaseReq and pass failures to FailHandler. The
 * Single-returning methods build the request with HTTPRequest and attach the local update with
 * doOnSuccess, so it runs only when the request emits a result. Every success path ends in the
 * list form of updateCollectLocal. That method picks the comment, article or column-article table
 * by resourceType and writes collect status 1 for collected or 2 for not collected.
 */
package com.xh.common.http.requests;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.article.bean.CommentBean;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.greendao.ArticleEntityDao;
import com.xh.article.greendao.ColumnArticleEntityDao;
import com.xh.article.greendao.CommentBeanDao;
import com.xh.common.db.DBUtil;
import com.xh.common.evenbus.event.MessageEvent;
import com.xh.common.http.CallBack;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.tingsd.commoncore.http.base.HTTPRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHLog;

import io.reactivex.Single;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CollectService {

    private static final String TAG = "CollectService";

    /**
     * 收藏
     *
     * @param resourceType 资源类型
     * @param resourceId   为资源的主键，如文章ID、视频ID等
     * @param callBack     回调
     */
    public static void collectResouce(final int resourceType, final String resourceId, final CallBack<String> callBack) {
        // The resource type, not the id, fills the path segment; for example, type 1 gives
        // /api/v1/collect/1.
        String url = String.format(Locale.getDefault(), "/api/v1/collect/%s", resourceType);
        Map<String, Object> params = new HashMap<>();
        params.put("resourceId", resourceId);
        // Stays empty unless the resource is type 4, so articleId is always sent, as an empty
        // string for every other type.
        String articleId = "";
        if (resourceType == 4) {
            try {
                // For type 4 the owning article id is read from the locally cached comment row.
                // Any exception from the lookup is printed and swallowed, which leaves articleId
                // empty so the request still goes out.
                CommentBean commentBean = (CommentBean) DBUtil.getCommentsService().queryBuilder().where(CommentBeanDao.Properties.Id.eq(resourceId)).unique();
                if (commentBean != null) {
                    articleId = commentBean.getArticleId();
                }
            }   catch (Exception e) {
                e.printStackTrace();
            }
        }
        params.put("articleId", articleId);
        params.put("userType", UserInfoUtil.getUserType());
        params.put("userId", CommonUtil.getUserId());

        HttpBaseReq.requestGet(url, params, new XHRequestCallBack.HttpCallBack<String>() {

            @Override
            public void success(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
                // The caller hears of success before the local status is written, so a callback
                // that re-reads the table at once still sees the old value. The update runs
                // whether or not a callback was given.
                updateCollectLocal(resourceType, resourceId, true);
            }

            @Override
            public void failed(int i, String s) {
                XHLog.e(TAG, "code:" + i + "  msg:" + s);
                // Only when FailHandler does not handle the business-error text does the caller
                // get the raw code and message.
                FailHandler.handleFail(i, s, this.getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * Collects several ids in one POST whose body carries the whole id list. The local update sits
     * in doOnSuccess, so it runs before the subscriber receives the response and never runs on an
     * error.
     */
    public static Single<String> collectMultiArticle(final int resourceType, final List<String> articleIdList){
        Map<String, Object> params = new HashMap<>();
        params.put("articleIdList", articleIdList);
        params.put("userId", UserInfoUtil.getUserId());
        params.put("userType", UserInfoUtil.getUserType());
        return HTTPRequest.sendPost("/api/v1/collect/%s/list", resourceType)
                .setData(params)
                .send(String.class)
                .doOnSuccess(s -> {
                    // Calls the list overload directly, so for type 1 all matching article rows
                    // are updated with one query.
                    updateCollectLocal(resourceType, articleIdList, true);
                });
    }

    /**
     * 取消收藏
     *
     * @param resourceType 资源类型
     * @param resourceId   为资源的主键， 如文章ID、视频ID等
     * @param callBack     回调
     */
    public static void unCollectResouce(final int resourceType, final String resourceId, final XHRequestCallBack.HttpCallBack<String> callBack) {
        String url = String.format(Locale.getDefault(), "/api/v1/collect/%s/delete", resourceId);
        Map<String, Object> params = new HashMap<>();
        params.put("resourceId", resourceId);
        params.put("userType", UserInfoUtil.getUserType());
        params.put("userId", CommonUtil.getUserId());
        HttpBaseReq.requestGet(url, params, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String s) {
                if (callBack != null) {
                    callBack.success(s);
                }
                // Writes status 2 only after the server confirms. On failure the local row keeps
                // whatever status it had.
                updateCollectLocal(resourceType, resourceId, false);
            }

            @Override
            public void failed(int i, String s) {
                XHLog.e(TAG, "code:" + i + "  msg:" + s);
                FailHandler.handleFail(i, s, this.getBusinessErrorMsg(), callBack);
            }
        });
    }

    /**
     * Single-returning form of the un-collect call, with the same parameters and path. The local
     * un-collect is done in doOnSuccess, so a failed request leaves the database untouched.
     */
    public static Single<String> unCollectResouce(final int resourceType, final String resourceId){
        Map<String, Object> params = new HashMap<>();
        params.put("resourceId", resourceId);
        params.put("userType", UserInfoUtil.getUserType());
        params.put("userId", CommonUtil.getUserId());
        return HTTPRequest.sendGet("/api/v1/collect/%s/delete", resourceId)
                .setData(params)
                .send(String.class)
                .doOnSuccess(s -> {
                    updateCollectLocal(resourceType, resourceId, false);
                });
    }


    /**
     * Wraps the id in a one-element list so that single and batch callers share one update
     * routine.
     */
    private static void updateCollectLocal(int resourceType, String id, boolean status) {
        updateCollectLocal(resourceType, Collections.singletonList(id), status);
    }

    /**
     * REFRESH_LIST is posted before any row is written. EventBus subscribers that run on the
     * posting thread therefore see the event before the new status is stored.
     */
    private static void updateCollectLocal(int resourceType, List<String> ids, boolean status) {
        EventBus.getDefault().post(new MessageEvent("REFRESH_LIST"));
        // true maps to 1 and false to 2; for example, un-collecting article "a1" sets its
        // collectStatus to 2.
        int result = status ? 1 : 2;
        if (resourceType == 4) {
            CommentBean commentBean = (CommentBean) DBUtil.getCommentsService().queryBuilder()
                    .where(CommentBeanDao.Properties.Id.in(ids)).unique();
            // A comment that is not cached locally is skipped; no row is created for it.
            if (commentBean != null) {
                commentBean.setCollectStatus(result);
                DBUtil.getCommentsService().insertOrUpdate(commentBean);
            }
        }
        // The type checks are separate ifs. A type other than 1, 4, 100 or 110 changes no row, but
        // the refresh event has already been posted.
        if (resourceType == 1) {
            List<ArticleEntity> articleEntities = DBUtil.getArticleEntityService().queryBuilder()
                    .where(ArticleEntityDao.Properties.Id.in(ids)).list();
            if (articleEntities != null && articleEntities.size() > 0) {
                for (ArticleEntity articleEntity : articleEntities) {
                    articleEntity.setCollectStatus(result);
                }
                // Only rows already in the table are rewritten; ids with no local article row are
                // ignored.
                DBUtil.getArticleEntityService().insertOrUpdate(articleEntities);
            }
        }
        if (resourceType == 100 || resourceType == 110) {
            List<ColumnArticleEntity> columnArticleEntities = DBUtil.getColumnArticleService().queryBuilder()
                    .where(ColumnArticleEntityDao.Properties.AutoId.in(ids)).list();
            if (columnArticleEntities != null && columnArticleEntities.size() > 0) {
                for (ColumnArticleEntity columnArticleEntity : columnArticleEntities) {
                    columnArticleEntity.setCollectStatus(result);
                }
                DBUtil.getColumnArticleService().insertOrUpdate(columnArticleEntities);
            }
        }
    }

}
