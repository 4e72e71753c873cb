/*
 * Declares an article-material presenter that loads grades and content, tracks a selected grade
 * and position, offers change labels, and pages collected articles.
 */
package com.xh.article.article.presenter;

import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

public interface IArticleMaterialPresenter extends IBasePresenter {

    void getGrade();

    void getArticleMaterialContent();

    void selectGrade(int gradeId, int position);

    int getSelect();

    int getGradeId();

    List<String> getMaterialChangeText();

    void materialChange(int position);

    void loadMoreCollectionArticle();

    ArticleMaterialContentReqBean getArticleBean();
}
