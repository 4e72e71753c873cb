/*
 * Detail view contract for an unrevised article: sets up handwriting, restores strokes to an
 * image, and shows the article, content, score and task detail.
 */
package com.xh.article.mission.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.xhcore.common.base.IBaseView;

public interface IUnRevisePageDetailView extends IBaseView {
    void configHandWritingView();

    void updateView(ArticleEntity articleEntity);

    void restoreToImage(String strokes);

    void setScoreInfo(int score);

    void updateArticleContent(String content);

    void taskDetailLoadSuccess(StudentWorkEntity studentWorkEntity);
}
