/*
 * Fetches a user's personal articles either from the server, by copying the filters into a request
 * bean for ArticleRequest, or from the local greenDAO cache in pages of ten. It also reads the
 * matching total from the statistics table. In both database methods an articleLevel of 0 means
 * "any non-zero level" rather than an exact match, so for the same arguments the cached page and
 * the cached count apply the same level rule.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StatisticsDataEntity;
import com.xh.article.greendao.ArticleEntityDao;
import com.xh.article.greendao.StatisticsDataEntityDao;
import com.xh.article.mine.bean.GetPersonalArticleReqBean;
import com.xh.article.mine.model.IPersonalAssignmentModel;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

@Deprecated
public class PersonalAssignmentModel implements IPersonalAssignmentModel {
    @Override
    public void getPersonalArticleReq(int userId, int articleLevel, int articleType,
                                      int page, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack) {
        // The arguments are copied unchanged, including page and pageSize, and the server reply
        // goes only to httpCallBack.
        GetPersonalArticleReqBean bean = new GetPersonalArticleReqBean();
        bean.setArticleType(articleType);
        bean.setUserId(userId);
        bean.setArticleLevel(articleLevel);
        bean.setPage(page);
        bean.setPageSize(pageSize);
        ArticleRequest.getPersonalArticleReq(bean, httpCallBack);
    }

    @Override
    public List<ArticleEntity> getPersonalArticleDb(int userId, int articleLevel,
                                                    int articleType, int offset) {
        List<ArticleEntity> list;
        // Level 0 selects every published (Status 1) article of this user and type whose level is
        // non-zero; any other level is matched exactly. E.g. articleLevel 0 with offset 10 returns
        // the second page of non-zero-level articles, newest PublishedTime first.
        if (articleLevel == 0) {
            list = DBUtil.getArticleEntityService().queryBuilder()
                    .where(ArticleEntityDao.Properties.UserId.eq(userId),
                            ArticleEntityDao.Properties.ArticleType.eq(articleType),
                            ArticleEntityDao.Properties.Status.eq(1),
                            ArticleEntityDao.Properties.ArticleLevel.notEq(articleLevel))
                    .orderDesc(ArticleEntityDao.Properties.PublishedTime)
                    .offset(offset).limit(10).list();
        } else {
            list = DBUtil.getArticleEntityService().queryBuilder()
                    .where(ArticleEntityDao.Properties.UserId.eq(userId),
                            ArticleEntityDao.Properties.ArticleType.eq(articleType),
                            ArticleEntityDao.Properties.Status.eq(1),
                            ArticleEntityDao.Properties.ArticleLevel.eq(articleLevel))
                    .orderDesc(ArticleEntityDao.Properties.PublishedTime)
                    .offset(offset).limit(10).list();
        }

        return list;
    }

    @Override
    public long getTotalCountDb(int articleType, int articleLevel) {
        List<StatisticsDataEntity> list ;
        // Uses the same level rule as getPersonalArticleDb. With level 0 several statistics rows,
        // one per non-zero level, can match, and only the first one in the returned list is used.
        if (articleLevel == 0) {
            list = DBUtil.getStatisticsDataService().queryBuilder()
                    .where(StatisticsDataEntityDao.Properties.MethodName.eq("getPersonalArticleReq"),
                            StatisticsDataEntityDao.Properties.ArticleType.eq(articleType),
                            StatisticsDataEntityDao.Properties.ArticleLevel.notEq(articleLevel)).list();
        } else {
            list = DBUtil.getStatisticsDataService().queryBuilder()
                    .where(StatisticsDataEntityDao.Properties.MethodName.eq("getPersonalArticleReq"),
                            StatisticsDataEntityDao.Properties.ArticleType.eq(articleType),
                            StatisticsDataEntityDao.Properties.ArticleLevel.eq(articleLevel)).list();
        }

        // An empty result, or a null first entry, yields 0.
        if (list != null && list.size() > 0) {
            StatisticsDataEntity statisticsData = list.get(0);
            if (statisticsData != null) {
                return statisticsData.getTotalCount();
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }
}
