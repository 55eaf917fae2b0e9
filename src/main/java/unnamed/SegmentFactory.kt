/*
 * Represents segment creation as a two-argument function object: CREATE_SEGMENT is a shared
 * instance, and each invoke builds a new SemaphoreSegment from a numeric id and an optional
 * previous segment.
 */
package unnamed

@Suppress("NAME_SHADOWING")
class SegmentFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceAdapter(arity, owner, name, signature, flags), FoldOperation {

    companion object {
        @JvmField
        val CREATE_SEGMENT = SegmentFactory(
            2,
            Semaphores::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as Number
        // A null previous segment is accepted.
        val p2 = p2 as SemaphoreSegment?
        return SemaphoreSegment(p1.toLong(), p2, 0)
    }
}
