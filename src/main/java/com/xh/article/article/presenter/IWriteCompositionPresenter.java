package com.xh.article.article.presenter;

import com.xh.common.constants.MarkStyle;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IWriteCompositionPresenter extends IBasePresenter {

    void initData();

    /**
     * Here displayRange is an int, passed with the composition's title and content.
     */
    void publishArticle(int displayRange, String title, String content);

    void saveMark(String content, String idea, MarkStyle markStyle, int selectionStart, int selectionEnd);

}
