/*
 * Fetches the user's collected articles from the server through ArticleRequest, and reads cached
 * copies and their stored total from the local greenDAO database. The server call and the local
 * reads run independently, and this class writes nothing to the database.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StatisticsDataEntity;
import com.xh.article.greendao.ArticleEntityDao;
import com.xh.article.greendao.StatisticsDataEntityDao;
import com.xh.article.mine.bean.MyCollectionReqBean;
import com.xh.article.mine.model.ICollectionModel;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

public class CollectionModel implements ICollectionModel {
    @Override
    public void getCollectionArticleReq(int userId, int page, int pageSize, XHRequestCallBack.HttpCallBack iCallBack) {
        MyCollectionReqBean requestBean = new MyCollectionReqBean();
        requestBean.setPage(page);
        requestBean.setPageSize(pageSize);
        requestBean.setUserId(userId);
        ArticleRequest.getCollectionReq(requestBean, iCallBack);
    }

    @Override
    public List<ArticleEntity> getCollectionArticleDb(int offset) {
        // Only collected articles with ArticleType 1 or 2 are returned, ten per call, newest
        // first. offset counts rows, so offset 10 returns the second ten.
        return DBUtil.getArticleEntityService().queryBuilder()
                .where(ArticleEntityDao.Properties.CollectStatus.eq(1),
                        ArticleEntityDao.Properties.ArticleType.in(1, 2))
                .orderDesc(ArticleEntityDao.Properties.CreateTime)
                .offset(offset)
                .limit(10)
                .list();
    }

    @Override
    public long getTotalCountDb() {
        long totalCount = 0;
        // The total is cached under the name "getCollectionReq", the same name as the request
        // method above, at type 0 and level 0. It is 0 when the row is absent.
        StatisticsDataEntity entity = DBUtil.getStatisticsDataService().queryBuilder()
                .where(StatisticsDataEntityDao.Properties.MethodName.eq("getCollectionReq"),
                        StatisticsDataEntityDao.Properties.ArticleType.eq(0),
                        StatisticsDataEntityDao.Properties.ArticleLevel.eq(0))
                .unique();
        if (entity != null) {
            totalCount = entity.getTotalCount();
        }
        return totalCount;
    }
}
