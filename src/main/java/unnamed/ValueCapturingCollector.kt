/*
 * Collector that stores the first emitted value in target, then throws an AbortFlowException tied
 * to itself to stop collection.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class ValueCapturingCollector(
    @JvmField val target: Holder,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.value = value
        throw AbortFlowException(this)
    }
}
