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
    long getTotalCountDb(int userId, int privilege);

    /**
     * 从网络获取数据
     *
     * @param classId      班级ID
     * @param optType      optType 操作的类型,当前仅两种,COLLECT:收藏, MY_COMMENT:评论
     * @param page         第几页
     * @param pageSize     最多多少数据
     * @param httpCallBack 网络回调类
     */
    void getPersonalArticleReq(int classId, int optType, int page, int pageSize, int privilege, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 从本地数据库获取数据
     *
     * @param userId 用户的Id
     * @return
     */
    List<ArticleEntity> getPersonalArticleDb(int userId, int privilege, int page, int pageSize);
}
