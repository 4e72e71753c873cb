/*
 * Fetches one list endpoint by GET and hands the parsed body to the attached view, with subclasses
 * supplying only the path through url().
 */
package com.xh.article.ranklist.presenter.impl

import com.google.gson.Gson
import com.xh.article.ranklist.presenter.ICommonListPresenter
import com.xh.article.ranklist.ui.ICommonListView
import com.xh.common.http.HttpBaseReq
import com.xh.common.util.AppUtils
import com.xh.xhcore.common.base.XhBasePresenter
import com.xh.xhcore.common.http.XHRequestCallBack

abstract class CommonListPresenter<T> : XhBasePresenter<ICommonListView<T>>(), ICommonListPresenter {

    /**
     * Each getData call requests whatever path this returns at that moment.
     */
    abstract fun url(): String

    override fun getData(params: HashMap<String, Any>, clazz: Class<*>, loadMore: Boolean) {
        HttpBaseReq.requestGet(url(), params, object : XHRequestCallBack.HttpCallBack<String>() {
            override fun success(t: String?) {
                // A null body shows nothing and raises no toast.
                t?.let {
                    // The cast to T is erased, so a mismatch between clazz and T surfaces only
                    // where the view uses the value.
                    @Suppress("UNCHECKED_CAST")
                    val obj = Gson().fromJson(it, clazz) as T
                    mView?.displayData(obj, loadMore)
                }
            }

            override fun failed(code: Int, msg: String?) {
                AppUtils.showToast(code.toString(), msg, null, getHttpMsg())
            }
        })
    }
}
