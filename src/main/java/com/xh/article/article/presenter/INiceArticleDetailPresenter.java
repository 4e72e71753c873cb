package com.xh.article.article.presenter;

import android.content.Intent;
import android.view.View;

import com.xh.article.mission.bean.ReadTaskInfo;
import com.xh.article.mission.bean.SetObjectReq;
import com.xh.common.constants.MarkStyle;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Declares the presenter for an article reading screen set up from an Intent. It covers writing
 * checks, collect status, a countdown in seconds, saving and reading the last read page, a task
 * object, article operations, marks over a text selection, and a move to all quotes. Only
 * signatures are given here, so when each call happens is left to the implementing class.
 */
public interface INiceArticleDetailPresenter extends IBasePresenter {

    void initData(Intent intent);

    void checkCanWriting();

    void checkCollectStatus(View view);

    /**
     * costTime is the countdown length in seconds, and shouldCountdown reports whether a
     * countdown applies.
     */
    void startCountDown(long costTime);

    void onBackPressed();

    boolean getCollectStatus();

    void setCollectStatus(int collectStatus);

    void saveReadPageCount(int currentPageCount);//保存阅读页码

    int getLastReadPageCount();

    SetObjectReq getTaskObject();
    boolean shouldCountdown();

    void operateArticle(int operation);

    ReadTaskInfo buildReadTaskInfo();

    void saveMark(String selectedText, String userIdea, MarkStyle markStyle, int selectionStart, int selectionEnd);


    void checkToAllQuotes();
}
