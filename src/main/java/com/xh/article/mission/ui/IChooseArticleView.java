/*
 * View callback reporting whether written articles exist, together with that list of articles.
 */
package com.xh.article.mission.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface IChooseArticleView extends IBaseView {

    void setHasWrittenArticle(boolean has, List<ArticleEntity> entity);
}
