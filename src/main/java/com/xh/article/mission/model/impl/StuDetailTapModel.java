/*
 * Reads a student's articles either from the server or from the local greenDAO tables.
 * getStudentDetailReq copies its arguments into a StudentDetailReqBean for
 * ArticleRequest.getStudentDetailReq, and the reply arrives only on the callback. getTotalCountDb
 * and getStudentDetailDB answer from the DB alone, one with the total and one with a page of rows.
 * Neither calls the server, so both return only what was stored before.
 */
package com.xh.article.mission.model.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StatisticsDataEntity;
import com.xh.article.greendao.ArticleEntityDao;
import com.xh.article.greendao.StatisticsDataEntityDao;
import com.xh.article.mission.bean.StudentDetailReqBean;
import com.xh.article.mission.model.IStuDetailTapModel;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Description 学生作文详情页签 model层
 */
public class StuDetailTapModel implements IStuDetailTapModel {

    @Override
    public void getStudentDetailReq(String classId, int schoolId, int userId, int articleType, int level, int page,
                                    int pageSize, XHRequestCallBack.HttpCallBack httpCallBack) {
        StudentDetailReqBean bean = new StudentDetailReqBean();
        bean.setClassId(classId);
        bean.setSchoolId(schoolId);
        bean.setUserId(userId);
        bean.setArticleType(articleType);
        // Level is sent unchanged here; the rule that 0 means every level is applied only in the
        // local query below.
        bean.setArticleLevel(level);
        bean.setPage(page);
        bean.setPageSize(pageSize);
        ArticleRequest.getStudentDetailReq(bean, httpCallBack);
    }

    /**
     * Totals stored by ArticleRequest.getStudentDetailReq for this article type; 0 when none.
     */
    @Override
    public long getTotalCountDb(int articleType) {
        // Rows are matched by the literal method-name string and the article type. When several
        // rows match, only the first one in the returned list is used.
        List<StatisticsDataEntity> list = DBUtil.getStatisticsDataService().queryBuilder()
                .where(StatisticsDataEntityDao.Properties.MethodName.eq("getStudentDetailReq"),
                        StatisticsDataEntityDao.Properties.ArticleType.eq(articleType)).list();
        return list.isEmpty() ? 0 : list.get(0).getTotalCount();
    }

    /**
     * Level 0 means every level. Newest first, offset counts rows.
     */
    @Override
    public List<ArticleEntity> getStudentDetailDB(int offset, int limit, int userId, int level, int articleType) {
        QueryBuilder<ArticleEntity> builder = DBUtil.getArticleEntityService().queryBuilder()
                .where(ArticleEntityDao.Properties.UserId.eq(userId),
                        ArticleEntityDao.Properties.ArticleType.eq(articleType));
        // Without this filter every level of that user and type is returned.
        if (level != 0) {
            builder.where(ArticleEntityDao.Properties.ArticleLevel.eq(level));
        }
        // Example: offset 20 and limit 10 give rows 21 to 30 in descending PublishedTime order,
        // which is page 2 at a page size of 10.
        return builder.orderDesc(ArticleEntityDao.Properties.PublishedTime).offset(offset).limit(limit).list();
    }
}
