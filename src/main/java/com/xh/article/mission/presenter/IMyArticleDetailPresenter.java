package com.xh.article.mission.presenter;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Description 展示老师评语
 */

@Deprecated
public interface IMyArticleDetailPresenter extends IBasePresenter {

    /**
     * 设置article的实体类
     */
    void setArticleEntity(ArticleEntity articleEntity, String taskId);


    /**
     * 使用点赞
     */
    void useAppreciation();
}
