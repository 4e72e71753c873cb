package com.xh.article.mine.model;

import com.xh.article.article.bean.CommentBean;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * 文件名：ICollectCommentModel
 * 作用描述：收藏评论页面Model层回调接口
 */

public interface ICollectCommentModel {

    /**
     * 获取数据总条数
     */
    long getTotalCountDb(String keyword);

    /**
     * 从网络获取数据
     * @param optType 操作的类型,当前仅两种,COLLECT:收藏, MY_COMMENT:评论
     * @param page 加载第几页数据
     * @param pageSize 数据加载单页数量
     * @param httpCallBack 网络回调类
     */
    void getCollectionArticleReq(int optType, int page, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 从本地数据库获取数据
     * @param userId 用户的Id
     * @return
     */
    List<CommentBean> getCollectionArticleDb(int userId);

    /**
     * 还原收藏
     * @param commentBean 收藏评论Bean:整个Bean
     * @param httpCallBack 回调
     */
    void restoreCommentReq(CommentBean commentBean,XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 板块评论管理
     * @param optType 操作的类型,当前仅两种,COLLECT:收藏, MY_COMMENT:评论
     * @param userId 用户的id
     * @param page 第几页
     * @param pageSize 最多多少数据
     * @param httpCallBack 回调
     */
    void getBlockCommentReq(String optType,int userId, int page, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 板块下评论
     * @param userId 用户的Id
     * @return
     */
    List<CommentBean> getBlockCommentDb(int userId);
}
