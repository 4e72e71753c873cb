package com.xh.article.mine.model;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * 个人作业
 */
@Deprecated
public interface IPersonalAssignmentModel {

    /**
     * 获取数据总条数
     */
    long getTotalCountDb(int articleType, int articleLevel);

    /**
     * 从网络获取数据
     *
     * @param userId       用户id
     * @param articleLevel 文章等级
     * @param articleType  文章类型
     * @param page         第几页
     * @param pageSize     最多多少数据
     * @param httpCallBack 网络回调类
     */
    void getPersonalArticleReq(int userId, int articleLevel, int articleType, int page, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 从本地数据库获取数据
     *
     * @param userId 用户的Id
     * @return
     */
    List<ArticleEntity> getPersonalArticleDb(int userId, int articleLevel, int articleType, int offset);
}
