/*
 * Same list contract as the cloud box view, plus showPracticeLimit, which receives a message
 * string to display, and killMySelf for the presenter to end the screen.
 */
package com.xh.article.article.ui;

import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * @Description: "我的作文"
 */
public interface IMyEssaysView extends IBaseView {

    void updateList(boolean isLoadMore, List<MyEssayEntiy> data);

    void notifyItem(int position);

    void showPublishDialog(MyEssayEntiy article, int position);

    void resetRefreshLayout();

    void showPracticeLimit(String message);

    void killMySelf();
}
