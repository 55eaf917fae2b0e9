package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Simple SPSC queue.
 */
public final class SpscQueue extends AtomicReferenceArray implements QueueContract {
    /**
     * The system property "jctools.spsc.max.lookahead.step" can override the default cap of 4096.
     */
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public final int mask;
    public final AtomicLong producerIndex;
    public final AtomicLong consumerIndex;
    public final int lookAheadStep;
    public long producerLimit;

    public SpscQueue(final int capacity) {
        // Capacity is rounded up to a power of two so that "& mask" can replace modulo; for
        // example, 1000 becomes 1024 and the mask becomes 1023.
        super(roundToPowerOfTwo(capacity));
        this.mask = this.length() - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // This uses the requested capacity, not the rounded one; a capacity below 4 gives a step
        // of 0, so only the current slot is checked.
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    private static int roundToPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    /**
     * Remove all elements in the queue.
     */
    @Override
    public final void clear() {
        while (poll() != null || !isEmpty());
    }

    /**
     * Test if the queue is empty.
     *
     * @return {@code true} if the queue is empty.
     */
    @Override
    public final boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    /**
     * Add an item to the queue.
     * Not null!
     *
     * @param e the element.
     * @return {@code true} if the element was added, {@code false} if the queue is full.
     * @throws NullPointerException if {@code e} is null.
     */
    // Note: This array queue works best when it is pre-sized since there is no resize operation
    //       internally to the queue. If this is not the case, callers should pass in a larger capacity
    //       than what they really expect for the expected total depth of this queue
    @Override
    public final boolean offer(final Object e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }

        final AtomicLong currentProducerIndex = producerIndex;
        final long base = currentProducerIndex.get();
        final int index = (int) base & mask;

        // Slots below producerLimit are already known to be empty, so most offers skip reading the
        // array.
        if (base >= producerLimit) {
            // The consumer frees slots in order, so an empty slot one step ahead means every slot
            // up to it is free.
            final long lookAheadIndex = (base + lookAheadStep) & mask;
            if (get((int) lookAheadIndex) == null) {
                producerLimit = base + lookAheadStep;
            } else if (get(index) != null) {
                return false;
            }
        }

        // make sure 'e' is published before the new producerIndex
        lazySet(index, e);
        currentProducerIndex.lazySet(base + 1L);
        return true;
    }

    /**
     * Extract an item from the queue, should one be present.
     *
     * @return the next item, otherwise {@code null}.
     */
    @Override
    public final Object poll() {
        final AtomicLong currentConsumerIndex = consumerIndex;
        final long base = currentConsumerIndex.get();
        final int index = (int) base & mask;

        // A null slot is the empty signal, so the consumer never reads producerIndex.
        final Object e = get(index);
        if (e == null) {
            return null;
        }

        // The slot is nulled last; the producer sees it as free only after that write.
        currentConsumerIndex.lazySet(base + 1L);
        lazySet(index, null);
        return e;
    }
}
