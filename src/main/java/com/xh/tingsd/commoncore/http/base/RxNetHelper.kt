/*
 * Moves downstream delivery to the Android main thread without changing where the upstream work
 * runs.
 */
package com.xh.tingsd.commoncore.http.base

import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

object RxNetHelper {

    /**
     * 结果切回主线程
     */
    @JvmStatic
    fun <T> main(): SingleTransformer<T, T> = SingleTransformer { it.observeOn(AndroidSchedulers.mainThread()) }
}
