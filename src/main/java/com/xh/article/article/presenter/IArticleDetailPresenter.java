/*
 * Declares a presenter whose only step beyond IBasePresenter is setup from an Intent.
 */
package com.xh.article.article.presenter;

import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IArticleDetailPresenter extends IBasePresenter {

    void initData(Intent intent);

}
