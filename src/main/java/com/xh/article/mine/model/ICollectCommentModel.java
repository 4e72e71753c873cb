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
    List<CommentBean> getCollectionArticleDb(int offset);

    /**
     * 还原收藏
     * @param commentBean 收藏评论Bean:整个Bean
     * @param httpCallBack 回调
     */
    void restoreCommentReq(CommentBean commentBean,XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 板块评论管理
     * @param userId 用户的id
     * @param userType 用户类型
     * @param page 第几页
     * @param pageSize 最多多少数据
     * @param httpCallBack 回调
     */
    void getBlockCommentReq(String userId,int userType, int page, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 板块下评论
     * @param offset 起始行
     * @return
     */
    List<CommentBean> getBlockCommentDb(int offset);
}
