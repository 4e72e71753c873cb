/*
 * Presenter contract loading list data as the given class; loadMore defaults to false.
 */
package com.xh.article.ranklist.presenter

import com.xh.xhcore.common.base.IBasePresenter
import java.util.HashMap

interface ICommonListPresenter : IBasePresenter {
    fun getData(params: HashMap<String, Any>, clazz: Class<*>, loadMore: Boolean = false)
}
