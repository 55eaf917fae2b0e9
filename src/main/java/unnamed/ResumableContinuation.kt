/*
 * Continuation-style contract: a CoroutineContext plus resumeWith taking an untyped result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ResumableContinuation<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
