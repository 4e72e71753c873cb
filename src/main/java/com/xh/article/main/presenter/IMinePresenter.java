/*
 * Presenter contract for the personal center, with a single data-initialising call.
 */
package com.xh.article.main.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IMinePresenter extends IBasePresenter {
    void initData();
}
