/*
 * Backs the supplement page with two network requests and one local query. Each request fills a
 * request bean and hands it, with the caller's HttpCallBack, to ArticleRequest; the local query
 * reads stored column articles.
 */
package com.xh.article.article.model.impl;

import com.xh.article.article.bean.ColumnArticleReqBean;
import com.xh.article.article.model.IArticleViceModel;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.greendao.ColumnArticleEntityDao;
import com.xh.article.mine.bean.MyCollectionReqBean;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.http.XHRequestCallBack;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * <pre>
 *     desc   : 文章model
 * </pre>
 */

public class ArticleViceModel implements IArticleViceModel {

  @Override
  public void columnArticleReq(int page, int questionSubType, int pageSize, XHRequestCallBack.HttpCallBack back) {
    ColumnArticleReqBean bean = new ColumnArticleReqBean();
    bean.setPage(page);
    bean.setQuestionSubType(questionSubType);
    bean.setPageSize(pageSize);
    // The user id comes from the current user, not from a parameter.
    bean.setUserId(CommonUtil.getUserId());
    ArticleRequest.columnArticleReq(bean,back);
  }

  @Override
  public List<ColumnArticleEntity> getCollectionArticleDb(int questionSubType, int offset) {
    // Filters on QuestionUserType 10, the given sub type and PublicType 1, with the newest
    // CreateTime first.
    QueryBuilder<ColumnArticleEntity> qbNiceArticle = DBUtil.getColumnArticleService().queryBuilder().where(ColumnArticleEntityDao.Properties.QuestionUserType.eq(10),
            ColumnArticleEntityDao.Properties.QuestionSubType.eq(questionSubType),
            ColumnArticleEntityDao.Properties.PublicType.eq(1));
    // offset counts rows, not pages, and each call returns at most 10 rows: offset 20 yields the
    // 21st to 30th matches.
    return qbNiceArticle.orderDesc(ColumnArticleEntityDao.Properties.CreateTime).offset(offset).limit(10).list();
  }

  @Override
  public void recommendArticleReq(int userId, int page, int pageSize, XHRequestCallBack.HttpCallBack back) {
    MyCollectionReqBean bean = new MyCollectionReqBean();
    bean.setPage(page);
    bean.setPageSize(pageSize);
    // Unlike columnArticleReq, this request uses the user id passed in by the caller.
    bean.setUserId(userId);
    ArticleRequest.recommendArticleReq(bean,back);
  }
}
