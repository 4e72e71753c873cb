/*
 * Student task-page view contract with two paged lists, unfinished work entities and completed
 * articles, plus results of an existence check.
 */
package com.xh.article.mission.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface ITaskListStudentPageView extends IBaseView {
    void resetRefreshLayout();

    /**
     * Reports an existence check for a work entity, with a noArticle flag and an article entity.
     */
    void setWhetherExistence(boolean noArticle, StudentWorkEntity workEntity, ArticleEntity articleEntity);

    /**
     * Failure counterpart, carrying the error message and the same work entity.
     */
    void setWhetherExistenceFailure(String message, StudentWorkEntity workEntity);

    void updateUnCompleteList(boolean isLoadMore, List<StudentWorkEntity> datas);

    void updateCompleteList(boolean isLoadMore, List<ArticleEntity> datas);

    void initData();
}
