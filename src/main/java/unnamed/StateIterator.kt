/*
 * Base iterator that computes elements lazily. computeNext must either store a value in nextValue
 * and set state to 1, or set state to 2 when done. hasNext caches that value for next, and next
 * computes the value itself if hasNext was not called.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * These constants are private to this file, so subclasses elsewhere must assign the raw numbers.
 */
private const val State_NotReady = 0
private const val State_Ready = 1
private const val State_Done = 2
private const val State_Failed = 3

abstract class StateIterator<T> : Iterator<T> {
    @JvmField
    var state = State_NotReady

    @JvmField
    var nextValue: T? = null

    override fun hasNext(): Boolean {
        return when(state) {
            State_Ready -> true
            State_Done -> false
            State_NotReady -> {
                // State is Failed while computeNext runs. If it throws or sets nothing, state
                // stays Failed and later hasNext calls throw.
                state = State_Failed
                computeNext()
                state == State_Ready
            }
            else -> throw IllegalArgumentException("hasNext called when the iterator is in the FAILED state.")
        }
    }

    override fun next(): T {
        if (state == State_Ready) {
            state = State_NotReady
            @Suppress("UNCHECKED_CAST")
            return nextValue as T
        }
        else if(state == State_Done) throw NoSuchElementException()

        state = State_Failed
        computeNext()
        if(state == State_Ready) {
            state = State_NotReady
            @Suppress("UNCHECKED_CAST")
            return nextValue as T
        } else throw NoSuchElementException()
    }

    abstract fun computeNext()

}
