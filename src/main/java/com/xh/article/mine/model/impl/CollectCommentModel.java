/*
 * Builds server requests for the user's collected comments, blocked comments and comment
 * restoring, and reads matching comments and cached totals from the local greenDAO database. Each
 * request method fills a request bean or a parameter map and passes it to ArticleRequest with the
 * caller's HttpCallBack. The database methods read back what is cached, ten rows at a time, newest
 * first.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.article.bean.CommentBean;
import com.xh.article.bean.StatisticsDataEntity;
import com.xh.article.greendao.CommentBeanDao;
import com.xh.article.greendao.StatisticsDataEntityDao;
import com.xh.article.mine.bean.MyCollectionReqBean;
import com.xh.article.mine.model.ICollectCommentModel;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CollectCommentModel implements ICollectCommentModel {
    @Override
    public void getCollectionArticleReq(int userId, int page, int pageSize, XHRequestCallBack.HttpCallBack iCallBack) {
        MyCollectionReqBean requestBean = new MyCollectionReqBean();
        requestBean.setPage(page);
        requestBean.setPageSize(pageSize);
        requestBean.setUserId(userId);
        ArticleRequest.getCollectCommentReq(requestBean, iCallBack);
    }

    @Override
    public List<CommentBean> getCollectionArticleDb(int offset) {
        // Selects comments with CollectStatus 1 and Status 1. offset counts rows, not pages:
        // offset 20 with the fixed limit of 10 returns the 21st to 30th newest rows.
        return DBUtil.getCommentsService().queryBuilder()
                .where(CommentBeanDao.Properties.CollectStatus.eq(1),
                        CommentBeanDao.Properties.Status.eq(1))
                .orderDesc(CommentBeanDao.Properties.CreateTime)
                .offset(offset)
                .limit(10)
                .list();
    }

    @Override
    public long getTotalCountDb(String params) {
        long totalCount = 0;
        // Reads the total cached for the request named by params, at ArticleLevel 0 and
        // ArticleType 0. With no such row the count stays 0, and unique() throws if more than one
        // row matches.
        StatisticsDataEntity entity = DBUtil.getStatisticsDataService().queryBuilder()
                .where(StatisticsDataEntityDao.Properties.MethodName.eq(params),
                        StatisticsDataEntityDao.Properties.ArticleLevel.eq(0),
                        StatisticsDataEntityDao.Properties.ArticleType.eq(0))
                .unique();
        if (entity != null) {
            totalCount = entity.getTotalCount();
        }
        return totalCount;
    }

    @Override
    public void getBlockCommentReq(String userId, int userType, int page, int pageSize, XHRequestCallBack.HttpCallBack iCallBack) {
        MyCollectionReqBean requestBean = new MyCollectionReqBean();
        requestBean.setPage(page);
        requestBean.setPageSize(pageSize);
        // userId must be numeric. A value such as "abc" makes parseInt throw NumberFormatException
        // before any request is sent.
        requestBean.setUserId(Integer.parseInt(userId));
        requestBean.setUserType(userType);
        ArticleRequest.getBlockCommentReq(requestBean, iCallBack);
    }

    @Override
    public List<CommentBean> getBlockCommentDb(int offset) {
        // Only Status 3 is filtered on, so every cached comment in that state is returned, ten per
        // call, newest first.
        return DBUtil.getCommentsService().queryBuilder()
                .where(CommentBeanDao.Properties.Status.eq(3))
                .orderDesc(CommentBeanDao.Properties.CreateTime)
                .offset(offset)
                .limit(10)
                .list();
    }

    @Override
    public void restoreCommentReq( CommentBean entity, XHRequestCallBack.HttpCallBack iCallBack) {
        // The comment id goes into the path, so id 57 gives /api/v1/comment/57/shield. The body
        // repeats it as commentId.
        String url = String.format(Locale.getDefault(), "/api/v1/comment/%s/shield", entity.getId());
        final HashMap<String, Object> map = new HashMap<>();
        map.put("userId", CommonUtil.getUserId());
        map.put("classId", UserInfoUtil.getClassId());
        map.put("userName", UserInfoUtil.getUserName());
        map.put("userType", UserInfoUtil.getUserType());
        // The body sends actionType 2, names the acting user from UserInfoUtil, and names the
        // comment's author as articleUserId.
        map.put("actionType", 2);
        map.put("commentId", entity.getId());
        map.put("articleUserId",entity.getUserId());
        ArticleRequest.restoreCommentReq( url, map, iCallBack);
    }
}
