/*
 * View contract receiving one parsed list payload plus the load-more flag.
 */
package com.xh.article.ranklist.ui

import com.xh.xhcore.common.base.IBaseView

interface ICommonListView<T> : IBaseView {

    fun displayData(bean: T, loadMore: Boolean)
}
