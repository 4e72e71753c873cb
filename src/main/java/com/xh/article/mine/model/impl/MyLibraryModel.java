/*
 * Fetches the user's library of column articles from the server and reads cached rows and totals
 * from the local greenDAO database. The request sends questionUserType exactly as given. In both
 * local reads, articleType works as a two-way switch: 0 picks one fixed code and any other value
 * picks the other.
 */
package com.xh.article.mine.model.impl;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.StatisticsDataEntity;
import com.xh.article.greendao.ColumnArticleEntityDao;
import com.xh.article.greendao.StatisticsDataEntityDao;
import com.xh.article.mine.bean.MyLibraryReqBean;
import com.xh.article.mine.model.IMyLibraryModel;
import com.xh.common.db.DBUtil;
import com.xh.common.http.requests.ArticleRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

@Deprecated
public class MyLibraryModel implements IMyLibraryModel {

  @Override
  public void getMyLibraryReq(String userId, int currentPage, int pageSize, int questionUserType, XHRequestCallBack.HttpCallBack iCallBack) {
    MyLibraryReqBean requestBean = new MyLibraryReqBean();
    requestBean.setPage(currentPage);
    requestBean.setQuestionUserType(questionUserType);
    requestBean.setPageSize(pageSize);
    // userId is parsed and sent as the user id. A non-numeric value throws NumberFormatException
    // before the request.
    requestBean.setUserId(Integer.parseInt(userId));

    ArticleRequest.getMyLibraryReq(requestBean, iCallBack);
  }


  @Override
  public long getTotalCountDb(int articleType) {
    long totalArticleCount = 0;
    // The total is cached under the name "getMyLibraryReq" at level 0. articleType 0 reads
    // ArticleType 10, and any other value, such as 1 or 2, reads 11. With no such row the total is
    // 0.
    StatisticsDataEntity entity = DBUtil.getStatisticsDataService().queryBuilder()
        .where(StatisticsDataEntityDao.Properties.MethodName.eq("getMyLibraryReq"),
            StatisticsDataEntityDao.Properties.ArticleType.eq(articleType == 0? 10: 11),
            StatisticsDataEntityDao.Properties.ArticleLevel.eq(0))
        .unique();

    if (entity!= null){
      totalArticleCount = entity.getTotalCount();
    }
    return totalArticleCount;
  }

  /**
   * userId must be numeric. parseInt throws NumberFormatException on any other string before the
   * query runs.
   */
  @Override
  public List<ColumnArticleEntity> getMyLibraryDb(String userId, int articleType, int offset) {
    // userId is matched against CreateUserId. articleType 0 selects question user type 100 and
    // any other value selects 110. Results come 10 per page, newest first.
    return DBUtil.getColumnArticleService().queryBuilder()
        .where(ColumnArticleEntityDao.Properties.CreateUserId.eq(Integer.parseInt(userId)),
            ColumnArticleEntityDao.Properties.QuestionUserType.eq(articleType == 0? 100: 110))
        .orderDesc(ColumnArticleEntityDao.Properties.CreateTime)
        .offset(offset)
        .limit(10)
        .list();
  }
}
