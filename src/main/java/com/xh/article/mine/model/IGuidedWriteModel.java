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
    long getTotalCountDb(String keyword);

    /**
     * 获取板块审核文章列表
     *
     * @param blockId             板块ID
     * @param userId              用户的id
     * @param page                第几页
     * @param pageSize            最多多少数据
     * @param appraiseCollectType 评论收藏的类型
     * @param httpCallBack        回调
     */
    void getBlockArticleReq(int blockId, int userId, int page, int pageSize, int appraiseCollectType, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * @param optType      操作的类型,当前仅两种,COLLECT:收藏, MY_COMMENT:评论
     * @param httpCallBack 网络回调类
     */
    void getCollectionArticleReq(int userId, int optType, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 从本地数据库获取数据
     *
     * @param userId 用户的Id
     * @return
     */
    List<ArticleEntity> getCollectionArticleDb(int userId);

    /**
     * 从本地获取文章列表
     *
     * @param blockId  板块ID
     * @param page     第几页
     * @param pageSize 每页数量
     * @return List<ArticleEntity>
     */
    List<ArticleEntity> getBlockArticleDb(int blockId, int page, int pageSize);
}
