/*
 * Lets a lifecycle owner switch time counting on or off through a Boolean LiveData. register seeds
 * the value to true when it is unset, then observes it for the owner's lifetime. Each non-null
 * value is passed to CountTimeHelper.enableCountTime, tagged with the owner's simple class name.
 * Delegate supplies a lazily created LiveData that starts at true, so a class can implement the
 * interface by delegation.
 */
package com.xh.article.article.ui

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.xh.common.util.CountTimeHelper

interface ICountTimeObservable {
    fun countTimeLiveData(): MutableLiveData<Boolean>

    companion object {
        @JvmStatic
        fun register(activity: Activity) {
            // An activity that lacks either interface is skipped with no error, and nothing is
            // observed for it.
            if (activity is LifecycleOwner && activity is ICountTimeObservable) {
                ICountTimeObservable.register(activity, activity)
            }
        }

        fun register(lifecycleOwner: LifecycleOwner, observable: ICountTimeObservable) {
            observable.countTimeLiveData().apply {
                //初始为可计算状态
                if (value == null) {
                    // Only an unset value is seeded, so a false set before registration is kept
                    // and reported on the first observation.
                    value = true
                }
            }.observe(lifecycleOwner, Observer { isEnableCount ->
                isEnableCount ?: return@Observer
                // 传入观察者类名
                CountTimeHelper.enableCountTime(
                    CountTimeHelper.ActionSource.OBSERVABLE,
                    isEnableCount, lifecycleOwner.javaClass.simpleName
                )
            })
        }
    }

    class Delegate : ICountTimeObservable {
        private val liveData: MutableLiveData<Boolean> by lazy {
            MutableLiveData<Boolean>().apply {
                if (value == null) {
                    value = true
                }
            }
        }

        override fun countTimeLiveData(): MutableLiveData<Boolean> = liveData
    }
}
