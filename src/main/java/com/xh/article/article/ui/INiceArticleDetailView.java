/*
 * Contract for a featured article page fed with ColumnArticleEntity data: updateView and
 * updateMarerialView render it, showMorePop anchors a popup on the given view, and navigation
 * calls carry either the article or a ColumnEntity to open related lists. countDownSuccess and
 * showPracticeLimit report presenter outcomes back to the screen.
 */
package com.xh.article.article.ui;

import android.view.View;

import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.bean.ColumnArticleEntity;
import com.xh.xhcore.common.base.IBaseView;

/**
 * @Description: 精选文章展示
 */
public interface INiceArticleDetailView extends IBaseView {

    void updateView(ColumnArticleEntity pageData);

    void showMorePop(View moreIcon);

    void goWritingAppreciate(ColumnArticleEntity articleEntity);

    void updateMarerialView(ColumnArticleEntity pageData);

    void resetDialog();

    void showPracticeLimit(String message);

    void finishSelfPage();

    void toMeiwenLibraryList(ColumnEntity columnEntity);

    void countDownSuccess();

    void openSerialListActivity(ColumnEntity columnEntity);
}
