/*
 * Turns a page request into the Single from createDataSource and runs it with
 * autoRequestNoLoading. The list goes back to the view on success; on failure the throwable's
 * message goes back instead, or an empty string when it has none. Either way, autoFinish is passed
 * on unchanged.
 */
package com.xh.common.base

import com.xh.tingsd.commoncore.base.BasePresenter
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.ArrayList

/**
 * 列表 P
 */
abstract class BaseListPresenter<V : IBaseListView<M>, M> : BasePresenter<V>() {

    /**
     * mView is nullable, so a result that arrives when no view is attached is dropped.
     */
    open fun startLoadNetWorkData(isRefresh: Boolean, currentPage: Int, pageSize: Int, autoFinish: Boolean = true) {
        autoRequestNoLoading(
            createDataSource(currentPage, pageSize),
            Consumer { list -> mView?.dataLoadSuccess(list, autoFinish) },
            Consumer { throwable -> mView?.dataLoadFailure(throwable.message ?: "", autoFinish) }
        )
    }

    /**
     * 创建数据源
     *
     * @param currentPage 当前页
     * @param pageSize    每页显示数量
     * @return 数据
     */
    protected abstract fun createDataSource(currentPage: Int, pageSize: Int): Single<ArrayList<M>>
}
