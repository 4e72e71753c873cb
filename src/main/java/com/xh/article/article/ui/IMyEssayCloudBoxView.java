/*
 * Contract for a paged MyEssayEntiy list: besides page updates and refreshing a row by index,
 * showPublishDialog receives both the essay and its list position.
 */
package com.xh.article.article.ui;

import com.xh.article.article.bean.MyEssayEntiy;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * @Description: "我的作文"云资料列表
 */
public interface IMyEssayCloudBoxView extends IBaseView {

    void updateList(boolean isLoadMore, List<MyEssayEntiy> data);

    void notifyItem(int position);

    void showPublishDialog(MyEssayEntiy article, int position);

    void resetRefreshLayout();
}
