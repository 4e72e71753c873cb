package com.xh.article.mine.model;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * 文件名：INiceArticleManageModel
 */

public interface INiceArticleModel {

    /**
     * 获取数据总条数
     */
    long getTotalCountDb();

    /**
     * 从网络获取数据
     * @param parentType 课程和班级类型
     * @param page 加载第几页数据
     * @param pageSize 数据加载单页数量
     * @param httpCallBack 网络回调类
     */
    void getCollectionArticleReq(String parentType, int page, int pageSize, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 从本地数据库获取数据
     * @param searchString 搜索字符串
     * @param status 文章状态
     * @return
     */
    List<ColumnArticleEntity> getCollectionArticleDb(String searchString, int status);
}
