/*
 * Presenter base that subscribes Rx Singles with results observed on the main thread and keeps
 * every subscription in one CompositeDisposable, cleared when detach is called. autoRequest
 * forwards to autoRequestNoLoading; safeHandle logs failures and runs a completion action in every
 * case.
 */
package com.xh.tingsd.commoncore.base

import com.xh.tingsd.commoncore.help.LogHelper
import com.xh.tingsd.commoncore.help.MessageHelper
import com.xh.tingsd.commoncore.http.base.RxNetHelper
import com.xh.xhcore.common.base.XhBasePresenter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Rx 请求的 Presenter 基类: 结果回到主线程, 订阅随 View 解绑一起取消
 */
abstract class BasePresenter<V> : XhBasePresenter<V>() {
    private val disposables = CompositeDisposable()

    /**
     * 发起请求; 未传 error 时失败信息以 Toast 提示
     */
    @JvmOverloads
    fun <T> autoRequest(single: Single<T>, success: Consumer<T>, error: Consumer<Throwable>? = null) {
        // 本应用没有加载中视图, 与 autoRequestNoLoading 相同
        autoRequestNoLoading(single, success, error)
    }

    @JvmOverloads
    fun <T> autoRequestNoLoading(single: Single<T>, success: Consumer<T>, error: Consumer<Throwable>? = null) {
        // Without an error consumer, withError shows the message as a Toast, using a fixed
        // fallback text when the message is null.
        disposables.add(single.compose(RxNetHelper.main()).subscribe(success, error ?: withError()))
    }

    /**
     * 失败只记日志(调用方自行 doOnError), 成功或失败后都执行 complete
     */
    fun <T> safeHandle(single: Single<T>, success: Consumer<T>, complete: Action) {
        // doFinally also fires when the subscription is disposed, so complete runs on detach too.
        disposables.add(single.compose(RxNetHelper.main())
            .doFinally(complete)
            .subscribe(success, Consumer { LogHelper.w("BasePresenter", "request failed: ${it.message}") }))
    }

    /**
     * 以 Toast 提示错误信息
     */
    fun withError(): Consumer<Throwable> = Consumer { MessageHelper.showToast(it.message ?: "请求失败") }

    override fun detach() {
        // clear cancels pending requests while leaving the composite usable if the presenter is
        // attached again.
        disposables.clear()
        super.detach()
    }
}
