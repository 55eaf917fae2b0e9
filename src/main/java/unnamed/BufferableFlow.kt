/*
 * Declares a Flow that can also return a buffered version of itself; the defaults are no extra
 * context, capacity -3 and suspending when the buffer overflows.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

interface BufferableFlow<T> : Flow<T> {
    public fun buffered(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>
}
