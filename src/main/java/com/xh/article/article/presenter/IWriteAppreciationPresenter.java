package com.xh.article.article.presenter;

import com.xh.common.constants.MarkStyle;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IWriteAppreciationPresenter extends IBasePresenter {
    boolean checkWrite();//检测写赏析的前置条件
    void initData();

    void saveMark(String title, String articleId, MarkStyle markStyle, int selectionStart, int selectionEnd);

    /**
     * Publishing takes the original article's id and an int article length.
     */
    void publishArticle(String originalId,int articleLength);
}
