/*
 * Declares a presenter that takes its arguments from a Bundle, loads article content, pages
 * collected articles and exposes its request bean.
 */
package com.xh.article.article.presenter;

import android.os.Bundle;

import com.xh.article.article.bean.ArticleMaterialContentReqBean;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IArticleVicePresenter extends IBasePresenter {

    void getArticleContent();

    void initArgFromBundle(Bundle arguments);

    void loadMoreCollectionArticle();

    ArticleMaterialContentReqBean getArticleBean();
}
