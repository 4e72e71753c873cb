/*
 * Declares the contract for an article detail screen. It covers setup from an Intent, reading
 * notes, collect, praise, report and comment actions, marks over a text selection, and scoring and
 * correction results. Only signatures are given here, so call order and behaviour belong to the
 * implementing class.
 */
package com.xh.article.article.presenter;

import android.content.Intent;
import android.view.View;

import com.xh.article.article.bean.CommentBean;
import com.xh.common.constants.MarkStyle;
import com.xh.common.constants.NotesPermission;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IArticleDetailTwoPresenter extends IBasePresenter {

    void initData(Intent intent);
    void getArticleNotes();//获取记录内容

    void initView();

    boolean checkRefrence();

    String getOriginalId();

    String getOriginalName();

    void onBackItemClick();

    void operateArticle(int operation);

    void checkCollectStatus(View view);

    void onUpdateItemClick();

    void reportArticle(int reportType, String reportContent);

    void checkWhetherComment();

    void articlePraise(boolean praise);

    void reply(String content, String selectSection, CommentBean reference);

    boolean validateComment(String content);

    void notesPermission(NotesPermission permission);

    boolean checkMode();
    boolean canShieldArticle();

    void saveMark(String content, String idea, MarkStyle markStyle, int selectionStart, int selectionEnd);

    void jumpToTaskDetail();

    void setScore(int score);
    void setScoreModeOne(int score);
    /**
     * Unlike the other score setters, this one also takes a base score, passed as a String.
     */
    void setScoreModeTwo(int score,String baseScore);
    void saveCorrectResult(String correctResult, boolean next, int type);
}
