/*
 * Serves paged article lists for guided writing and for blocked articles. The request methods fill
 * a request bean and send it through ArticleRequest with the caller's HttpCallBack. The database
 * methods read cached ArticleEntity rows and totals from the local greenDAO database. Local reads
 * return ten rows per call, newest first, and offset counts rows.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StatisticsDataEntity;
import com.xh.article.greendao.ArticleEntityDao;
import com.xh.article.greendao.StatisticsDataEntityDao;
import com.xh.article.mine.bean.GetBlockArticleReqBean;
import com.xh.article.mine.bean.MyCollectionReqBean;
import com.xh.article.mine.model.IGuidedWriteModel;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

public class GuidedWriteModel implements IGuidedWriteModel {
    @Override
    public void getCollectionArticleReq(int userId, int page, int pageSize, XHRequestCallBack.HttpCallBack iCallBack) {
        MyCollectionReqBean requestBean = new MyCollectionReqBean();
        requestBean.setPage(page);
        requestBean.setPageSize(pageSize);
        requestBean.setUserId(userId);

        ArticleRequest.getGuidedWriteReq(requestBean, iCallBack);
    }

    @Override
    public List<ArticleEntity> getCollectionArticleDb(int offset) {
        // A row is returned only if CollectStatus 1, Status 1 and ArticleType 3 all hold.
        return DBUtil.getArticleEntityService().queryBuilder()
                .where(ArticleEntityDao.Properties.CollectStatus.eq(1),
                        ArticleEntityDao.Properties.Status.eq(1),
                        ArticleEntityDao.Properties.ArticleType.eq(3))
                .orderDesc(ArticleEntityDao.Properties.CreateTime)
                .offset(offset)
                .limit(10)
                .list();
    }

    @Override
    public long getTotalCountDb(String params) {
        long totalCount = 0;
        // params names the request whose total is cached, at type 0 and level 0. The result is 0
        // when no row exists, and unique() throws if several rows match.
        StatisticsDataEntity entity = DBUtil.getStatisticsDataService().queryBuilder()
                .where(StatisticsDataEntityDao.Properties.MethodName.eq(params),
                        StatisticsDataEntityDao.Properties.ArticleType.eq(0),
                        StatisticsDataEntityDao.Properties.ArticleLevel.eq(0))
                .unique();
        if (entity != null) {
            totalCount = entity.getTotalCount();
        }
        return totalCount;
    }

    @Override
    public void getBlockArticleReq(int userId, int userType, int type, int page, int pageSize, XHRequestCallBack.HttpCallBack iCallBack) {
        // Besides paging and the user id, this bean also carries the article type and the user
        // type.
        GetBlockArticleReqBean requestBean = new GetBlockArticleReqBean();
        requestBean.setArticleType(type);
        requestBean.setPage(page);
        requestBean.setPageSize(pageSize);
        requestBean.setUserId(userId);
        requestBean.setUserType(userType);
        ArticleRequest.getBlockArticleReq(requestBean, iCallBack);
    }

    @Override
    public List<ArticleEntity> getBlockArticleDb(int userId, int type, int offset) {
        // Returns one user's blocked articles: UserId, Status 3 and the given ArticleType must all
        // match. For example, offset 10 returns that user's 11th to 20th newest.
        return DBUtil.getArticleEntityService().queryBuilder()
                .where(ArticleEntityDao.Properties.UserId.eq(userId),
                        ArticleEntityDao.Properties.Status.eq(3),
                        ArticleEntityDao.Properties.ArticleType.eq(type))
                .orderDesc(ArticleEntityDao.Properties.CreateTime)
                .offset(offset)
                .limit(10)
                .list();
    }
}
