/*
 * Serves the collected-article list from two sources: a paged server request built in
 * getCollectionArticleReq and sent through ArticleRequest, with the reply going only to the
 * callback, and the local greenDAO cache, read ten rows at a time. A stored total count is read
 * from the statistics table. The methods do not call one another, so the caller chooses the
 * source.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.StatisticsDataEntity;
import com.xh.article.greendao.ColumnArticleEntityDao;
import com.xh.article.greendao.StatisticsDataEntityDao;
import com.xh.article.mine.bean.MyCollectionReqBean;
import com.xh.article.mine.model.INiceArticleModel;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

public class NiceArticleModel implements INiceArticleModel {
    @Override
    public void getCollectionArticleReq(String userId, int page, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack) {
        MyCollectionReqBean reqBean = new MyCollectionReqBean();
        reqBean.setPage(page);
        reqBean.setPageSize(pageSize);
        // userId must be a decimal integer string, or NumberFormatException is thrown before any
        // request is sent.
        reqBean.setUserId(Integer.parseInt(userId));
        ArticleRequest.getNiceArticleReq(reqBean, httpCallBack);
    }

    @Override
    public List<ColumnArticleEntity> getCollectionArticleDb(String userId, int offset) {
        // Returns up to 10 cached rows for the user whose QuestionUserType is 100, newest
        // CreateTime first, starting at offset; e.g. offset 20 yields rows 21 to 30. userId is
        // parsed here too, so non-numeric text throws before the query runs.
        return DBUtil.getColumnArticleService().queryBuilder()
                .where(ColumnArticleEntityDao.Properties.UserId.eq(Integer.parseInt(userId)),
                        ColumnArticleEntityDao.Properties.QuestionUserType.eq(100))
                .orderDesc(ColumnArticleEntityDao.Properties.CreateTime).offset(offset).limit(10).list();
    }

    @Override
    public long getTotalCountDb() {
        // Looks up the one statistics row saved for getNiceArticleReq with level 0 and type 0;
        // greenDAO's unique() returns null when nothing matches and throws when more than one row
        // does.
        StatisticsDataEntity statisticsData = DBUtil.getStatisticsDataService().queryBuilder()
                .where(StatisticsDataEntityDao.Properties.MethodName.eq("getNiceArticleReq"),
                        StatisticsDataEntityDao.Properties.ArticleLevel.eq(0),
                        StatisticsDataEntityDao.Properties.ArticleType.eq(0)).unique();
        // A missing statistics row is reported as a count of 0.
        if (statisticsData != null) {
            return statisticsData.getTotalCount();
        } else {
            return 0;
        }

    }
}
