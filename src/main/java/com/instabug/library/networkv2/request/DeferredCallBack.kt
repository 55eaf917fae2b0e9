/*
 * Callback results become a Future of Runnable: onSucceeded and onFailed only complete the future
 * with a Runnable that calls the matching deferred method, so the holder of the future chooses
 * when it runs.
 */
package com.instabug.library.networkv2.request

import com.instabug.library.util.threading.SimpleCompletableFuture
import java.util.concurrent.Future

abstract class DeferredCallBack<T, K>(
    private val future: SimpleCompletableFuture<Runnable> = SimpleCompletableFuture()
) : Request.Callbacks<T, K>, Future<Runnable> by future {

    fun completeIfNotCompleted(
        runnable: Runnable = Runnable { }
    ) {
        // isDone comes from the delegated future, so an existing result is left as it is.
        if (!isDone) {
            future.complete(runnable)
        }
    }

    final override fun onSucceeded(value: T) {
        future.complete(Runnable { deferredOnSucceeded(value) })
    }

    final override fun onFailed(value: K) {
        future.complete(Runnable { deferredOnFailed(value) })
    }


    abstract fun deferredOnSucceeded(value: T)

    abstract fun deferredOnFailed(value: K)
}
