/*
 * Presenter contract for a library list page that is set up from a Bundle and loads data either
 * fresh or as more.
 */
package com.xh.article.main.presenter;

import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

public interface ILibraryCommonListPresenter extends IBasePresenter {
    void getDatas(boolean isLoadMore);

    void initData(Bundle bundle);

    int getlibCode();
}
