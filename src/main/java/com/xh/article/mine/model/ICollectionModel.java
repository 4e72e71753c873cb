package com.xh.article.mine.model;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * 我的收藏
 */

public interface ICollectionModel {
    /**
     * 获取数据总条数
     */
    long getTotalCountDb();

    /**
     * 从网络获取数据
     * @param userId 用户的id
     * @param page 加载第几页数据
     * @param pageSize 数据加载单页数量
     * @param httpCallBack 网络回调类
     */
    void getCollectionArticleReq(int userId, int page, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 从本地数据库获取数据
     * @param offset 起始行
     * @return
     */
    List<ArticleEntity> getCollectionArticleDb(int offset);

}
