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
     * @param classId      班级id
     * @param page         加载第几页数据
     * @param pageSize     数据加载单页数量
     * @param privilege    权限
     * @param httpCallBack 网络回调类
     */
    void getPersonalArticleReq(int userId, int classId, int page, int pageSize, int privilege, XHRequestCallBack.HttpCallBack httpCallBack);

}
