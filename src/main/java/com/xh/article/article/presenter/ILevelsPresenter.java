/*
 * Declares a paged level-list presenter that also updates an article's read status at a list
 * position.
 */
package com.xh.article.article.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface ILevelsPresenter extends IBasePresenter {

    @Deprecated
    void getData(int levelType, int page, boolean isLoadMore);
    void getData(int page, boolean isLoadMore);
    void updateReadStatus(String articleId, int position);
}
