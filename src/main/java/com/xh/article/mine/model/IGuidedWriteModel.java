package com.xh.article.mine.model;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * 文件名：IGuidedWriteModel
 * 作用描述：收藏文章页面Model层回调接口
 */

public interface IGuidedWriteModel {

    /**
     * 获取数据总条数
     */
    long getTotalCountDb(String methodName);

    /**
     * 获取板块审核文章列表
     *
     * @param userId              用户的id
     * @param userType            用户类型
     * @param type                文章类型
     * @param page                第几页
     * @param pageSize            最多多少数据
     * @param httpCallBack        回调
     */
    void getBlockArticleReq(int userId, int userType, int type, int page, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * @param page         加载第几页数据
     * @param httpCallBack 网络回调类
     */
    void getCollectionArticleReq(int userId, int page, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 从本地数据库获取数据
     *
     * @param offset 起始行
     * @return
     */
    List<ArticleEntity> getCollectionArticleDb(int offset);

    /**
     * 从本地获取文章列表
     *
     * @param userId   用户的id
     * @param type     文章类型
     * @param offset   起始行
     * @return List<ArticleEntity>
     */
    List<ArticleEntity> getBlockArticleDb(int userId, int type, int offset);
}
