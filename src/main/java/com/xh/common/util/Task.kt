/*
 * Shared thread pool with core size twice the processor count and at most 60 threads. The
 * SynchronousQueue holds no tasks, so when all 60 threads are busy, each further task is rejected
 * and RejectPolicy runs it on a new standalone thread. On 8 cores there are 16 core threads, and
 * idle threads beyond those end after 60 seconds.
 */
package com.xh.common.util

import com.xh.tingsd.commoncore.help.LogHelper
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object Task {
    private val executorService =
        ThreadPoolExecutor(
            (Runtime.getRuntime().availableProcessors() * 2),
            60,// 总共60线程
            60L,// 60s过期时间
            TimeUnit.SECONDS,
            SynchronousQueue(),
            RejectPolicy()
        )

    fun execute(block: () -> Unit) {
        executorService.execute(block)
    }

    fun execute(runnable: Runnable) {
        executorService.execute(runnable)
    }

    class RejectPolicy : RejectedExecutionHandler {
        override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
            // 不放弃任务，另起新的线程执行
            LogHelper.w("Task", "runnable reject")
            Thread(r).start()
        }
    }
}
