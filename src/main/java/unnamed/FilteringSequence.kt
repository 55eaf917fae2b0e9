package unnamed

import java.util.NoSuchElementException

class FilteringSequence<T>(@JvmField val sequence: SourceSequence, @JvmField val predicate: Function1<T, Boolean>) : IterableSource<T> {

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            internal val iterator: Iterator<T> = CollectionSource(sequence)
            internal var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
            internal var nextItem: T? = null

            // Source items are examined until one passes the predicate or the source is exhausted.
            private fun calcNext() {
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (predicate(item)) {
                        nextItem = item
                        nextState = 1
                        return
                    }
                }
                // State 0 never resets; it is reached only once the source is exhausted.
                nextState = 0
            }

            override fun hasNext(): Boolean {
                if (nextState == -1)
                    calcNext()
                return nextState == 1
            }

            override fun next(): T {
                // Calling next() without hasNext() still works, because the lookahead runs here on
                // demand.
                if (nextState == -1)
                    calcNext()
                if (nextState == 0)
                    throw NoSuchElementException()
                val result = nextItem
                nextItem = null
                // Back to unknown, so the next call pulls a fresh source item.
                nextState = -1
                return result as T
            }
        }
    }
}
