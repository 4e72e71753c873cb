/*
 * Editor contract for writing about an article: updataInfo accepts either article type,
 * updataTaskInfo adds task details, and the presenter can read both the current and the original
 * text. hideTaskDes and onPublishSuccess let it adjust the screen after its own steps.
 */
package com.xh.article.article.ui;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.article.bean.StudentWorkEntity;
import com.xh.xhcore.common.base.IBaseView;

public interface IWriteAppreciationView extends IBaseView {

    void updataInfo(ArticleEntity articleEntity);

    void updataInfo(ColumnArticleEntity articleEntity);

    void updataTaskInfo(StudentWorkEntity studentWorkEntity);

    void killMySelf();

    String getCurrentContent();


    String getOriginContent();

    void hideTaskDes();

    void onPublishSuccess();
}
