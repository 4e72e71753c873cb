/*
 * Declares an essay-writing presenter whose only addition to IBasePresenter is initData.
 */
package com.xh.article.article.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IWriteEssayPresenter extends IBasePresenter {
    void initData();
}
