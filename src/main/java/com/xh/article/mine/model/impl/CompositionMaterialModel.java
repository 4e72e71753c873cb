/*
 * Fetches composition material from the server and reads cached material and its total from the
 * local greenDAO database. The request goes through ArticleRequest with a paging bean. The local
 * reads query ColumnArticleEntity rows and the statistics cache separately from that request.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.StatisticsDataEntity;
import com.xh.article.greendao.ColumnArticleEntityDao;
import com.xh.article.greendao.StatisticsDataEntityDao;
import com.xh.article.mine.bean.MyCollectionReqBean;
import com.xh.article.mine.model.ICompositionMaterialModel;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

public class CompositionMaterialModel implements ICompositionMaterialModel {

    @Override
    public void getCollectionArticleReq(int userId, int page, int pageSize, XHRequestCallBack.HttpCallBack iCallBack) {
        MyCollectionReqBean requestBean = new MyCollectionReqBean();
        requestBean.setPage(page);
        requestBean.setPageSize(pageSize);
        requestBean.setUserId(userId);
        ArticleRequest.getCompositionMaterialReq(requestBean, iCallBack);
    }

    @Override
    public List<ColumnArticleEntity> getCollectionArticleDb(int type, int offset) {
        // Returns collected rows with QuestionUserType 110, ten per call, newest first. offset
        // counts rows, so offset 0 gives the newest ten.
        return DBUtil.getColumnArticleService().queryBuilder()
                .where(ColumnArticleEntityDao.Properties.CollectStatus.eq(1),
                        ColumnArticleEntityDao.Properties.QuestionUserType.eq(110))
                .orderDesc(ColumnArticleEntityDao.Properties.CreateTime)
                .offset(offset)
                .limit(10)
                .list();
    }

    @Override
    public long getTotalCountDb() {
        long totalCount = 0;
        // The total is cached under the name "getCompositionMaterialReq" at type 0 and level 0. It
        // is 0 when the row is absent, and unique() throws if more than one row matches.
        StatisticsDataEntity entity = DBUtil.getStatisticsDataService().queryBuilder()
                .where(StatisticsDataEntityDao.Properties.MethodName.eq("getCompositionMaterialReq"),
                        StatisticsDataEntityDao.Properties.ArticleType.eq(0),
                        StatisticsDataEntityDao.Properties.ArticleLevel.eq(0))
                .unique();
        if (entity != null) {
            totalCount = entity.getTotalCount();
        }
        return totalCount;
    }
}
