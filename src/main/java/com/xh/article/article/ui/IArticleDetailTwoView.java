/*
 * Declares what a presenter may ask of an article detail screen: render the article and title, set
 * the score and praise count, replace the content, and open or close dialogs and popups. It also
 * pulls user input back through getters for the dialog text, score and notes, and
 * checkDialogIsShow lets it ask whether a dialog is showing before acting. finishSelfPage and
 * showNewArticle move the user off the current article.
 */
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

    void updateView(ArticleEntity articleEntity, String articleTitle);

    String getDialogInputContent();

    String getArticleScore();

    boolean checkDialogIsShow();

    void resetInput();

    String getNotes();

    void showNewArticle(boolean isNext);

    void articleReportSuccess();

    void restoreToImage(String notes, boolean editable);

    void setScoreInfo(int score);

    void expandHandView(int addTimes);

    void updateArticleContent(String content);

    void setPureSeeTaskMode();

    void configCorrectLayout(ArticleEntity articleEntity);

    void uploadSuccess();
}
