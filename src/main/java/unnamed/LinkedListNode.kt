/*
 * Nodes of a concurrent doubly linked list whose next and prev links live in volatile fields that
 * the two shared field updaters read and write. unlink splices a node out by finding its nearest
 * non-removed neighbours and linking them with a compare-and-set, retrying from scratch while
 * neighbours keep being removed.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LinkedListNode<N : LinkedListNode<N>>(br: NodeValue?) {
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = br

    abstract val isRemoved: Boolean

    val next: N?
        get() = run {
            // A CLOSED_MARKER stored in next reads as null, the same as having no successor.
            val symbol = nextUpdater[this]
            (if (symbol === CLOSED_MARKER) null else symbol) as N?
        }

    fun clearPrev() {
        prevUpdater[this] = null
    }

    fun unlink() {
        // A node with no successor, or a closed one, is left in place.
        if (next == null) return
        while (true) {
            // Walk back over removed predecessors; prev ends null if the chain runs out.
            var prev = prevUpdater[this] as N?
            while (true) {
                if (prev == null || !prev.isRemoved) break
                prev = prevUpdater[prev] as N?
            }
            var nextNode = next!!
            // Skip removed successors, stopping at the last node if every later one is removed.
            while (nextNode.isRemoved) {
                nextNode = nextNode.next ?: break
            }
            // link next & prev
            while (true) {
                val prevX = prevUpdater[nextNode]
                // A successor whose prev was cleared by clearPrev keeps null rather than being
                // relinked.
                val newPrev = if (prevX == null) null else prev
                if (prevUpdater.compareAndSet(nextNode, prevX, newPrev)) {
                    if (prev != null) nextUpdater[prev!!] = nextNode
                    // If a neighbour was removed meanwhile, the outer loop reruns the whole
                    // search.
                    if (nextNode.isRemoved && nextNode.next != null) break // restart
                    if (prev != null && prev.isRemoved) break // restart
                    return
                }
            }
        }
    }

    companion object {
        /**
         * The name string must match the private field exactly, or newUpdater throws when the
         * class loads.
         */
        @JvmField
        val nextUpdater: AtomicReferenceFieldUpdater<LinkedListNode<*>, Any?> =
                AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "_next\$volatile")

        @JvmField
        val prevUpdater: AtomicReferenceFieldUpdater<LinkedListNode<*>, Any?> =
                AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "_prev\$volatile")
    }
}
