/*
 * Runs ReturnableRunnable tasks so that any Throwable they throw is logged and turned into a null
 * result. runSafely does this on the calling thread, and runOnExecutor does it on a given
 * ThreadPoolExecutor. An OutOfMemoryError is also reported.
 */
package com.instabug.library.util.threading

import com.instabug.library.apichecker.ReturnableRunnable
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

object ExecutorHelper {

    @JvmStatic
    fun runOnExecutor(executor: ThreadPoolExecutor, runnable: ReturnableRunnable): Any? {
        try {
            // get() blocks the calling thread until the task finishes, so the caller waits for the
            // pooled work and receives its result.
            return executor.submit(Callable { runSafely(runnable) }).get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun runSafely(runnable: ReturnableRunnable) = runDefensively(runnable)

    private fun runDefensively(runnable: ReturnableRunnable) = try {
        runnable.run()
    } catch (throwable: Throwable) {
        defensiveLog(throwable)
        if (throwable is OutOfMemoryError) { // Only OutOfMemoryError is additionally reported
            reportOOM(throwable)
        }
        null
    }

    @JvmStatic
    fun postDelayed(provider: PoolProvider, delay: Long, callable: Runnable) = PoolProvider.postDelayedTask(
        callable,
        delay
    )
}
