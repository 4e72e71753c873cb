package com.xh.article.mission.model;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.List;

/**
 * Description 学生作文详情页签 model层接口
 */
public interface IStuDetailTapModel {

    /**
     * 从服务器获取学生作文
     */
    void getStudentDetailReq(String classId, int schoolId, int userId, int articleType, int level, int page,
                             int pageSize, XHRequestCallBack.HttpCallBack httpCallBack);

    /**
     * 本地保存的总数
     */
    long getTotalCountDb(int articleType);

    /**
     * 从DB获取学生作文
     */
    List<ArticleEntity> getStudentDetailDB(int offset, int limit, int userId, int level, int articleType);
}
