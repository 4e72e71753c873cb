package com.xh.article.article.presenter;

import com.xh.common.constants.MarkStyle;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IWriteCompositionPresenter extends IBasePresenter {

    void initData();

    /**
     * Here articleId is an int, passed with the original article's id and name.
     */
    void publishArticle(int articleId, String originalId, String originalName);

    void saveMark(String title, String content, MarkStyle markStyle, int selectionStart, int selectionEnd);

}
