package com.xh.article.article.ui;

import android.view.View;

import com.xh.article.article.bean.ArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

/**
 * @Description: 文章界面
 */
public interface IArticleDetailTwoView extends IBaseView {

    void updataPraiseCount(boolean isAdd);

    void showInputDialog();

    void dismissInputDialog();

    void showMorePop(View moreIcon);

    void showCancelDialog();

    void showBackTipsDialog();

    void finishSelfPage();

    void showReportDialog();

    void refreshCommentUi();

    void updateView(ArticleEntity articleEntity, String defaultNotes);

    /**
     * These getters let the presenter read state held only by the view, such as the typed comment
     * and the score.
     */
    String getDialogInputContent();

    String getArticleScore();

    /**
     * Lets the presenter check whether the input dialog is open before acting on it.
     */
    boolean checkDialogIsShow();

    void resetInput();

    String getNotes();

    void showNewArticle(boolean isFirst);

    void articleReportSuccess();

    void restoreToImage(String path, boolean isOrigin);

    void setScoreInfo(int scoreType);

    void expandHandView(int height);

    void updateArticleContent(String sourceId);

    void setPureSeeTaskMode();

    void configCorrectLayout(ArticleEntity articleEntity);

    void uploadSuccess();
}
