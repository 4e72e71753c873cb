package com.xh.article.mine.model;

import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * 个人积累
 */

public interface IPersonalPracticeModel {

    /**
     * 从网络获取数据
     *
     * @param userId       用户id
     * @param articleLevel 文章等级
     * @param articleType  文章类型
     * @param page         加载第几页数据
     * @param pageSize     数据加载单页数量
     * @param httpCallBack 网络回调类
     */
    void getPersonalArticleReq(int userId, int articleLevel, int articleType, int page, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack);

}
