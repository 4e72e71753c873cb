package com.xh.article.article.presenter;

import com.xh.common.constants.MarkStyle;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IWriteAppreciationPresenter extends IBasePresenter {
    boolean checkWrite();//检测写赏析的前置条件
    void initData();

    void saveMark(String markContent, String markIdea, MarkStyle markStyle, int selectionStart, int selectionEnd);

    /**
     * Publishing takes the appreciation's content and an int display range.
     */
    void publishArticle(String content,int displayRange);
}
