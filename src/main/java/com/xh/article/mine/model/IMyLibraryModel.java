package com.xh.article.mine.model;

import com.xh.article.bean.ColumnArticleEntity;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * 文件名：IMyLibraryModel
 * 描述：我的素材库页面
 */
@Deprecated
public interface IMyLibraryModel {

    /**
     * 获取数据总条数
     */
    long getTotalCountDb(int articleType);

    /**
     * 从网络获取数据
     * 教师在查看班级学生的电子作文时，显示素材库的素材列表
     *
     * @param userId       学生id
     * @param page         加载第几页数据
     * @param pageSize     数据加载单页数量
     * @param questionUserType 提问用户类型
     * @param httpCallBack 网络回调类
     */
    void getMyLibraryReq(String userId, int page, int pageSize, int questionUserType, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 从本地数据库获取数据
     * 教师在查看班级学生的电子作文时，显示素材库的素材列表
     *
     * @param userId      学生id
     * @param articleType 素材类型
     * @param offset      起始行
     * @return
     */
    List<ColumnArticleEntity> getMyLibraryDb(String userId, int articleType, int offset);
}
