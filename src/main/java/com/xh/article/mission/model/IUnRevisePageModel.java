package com.xh.article.mission.model;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.common.http.CallBack;

import java.util.List;

/**
 * Description 待修改页 model层接口
 */
public interface IUnRevisePageModel {

    /**
     * 获取待修改的文章
     */
    void getUnReviseArticles(int classId, CallBack<List<ArticleEntity>> callBack);
}
