/*
 * Declares an essay-list presenter: paged loading, clearing temporary data by article id, and an
 * essay check.
 */
package com.xh.article.article.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IMyEssaysPresenter extends IBasePresenter {

    void getData(boolean loadMore);

    void cleanTmpData(String articleId);

    void checkWhetherEssay();
}
