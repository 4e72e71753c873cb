/*
 * Binds the shared list view contract to ArticleBean for article lists.
 */
package com.xh.article.ranklist.ui

import com.xh.article.ranklist.bean.ArticleBean

interface IArticleFragmentView : ICommonListView<ArticleBean>
