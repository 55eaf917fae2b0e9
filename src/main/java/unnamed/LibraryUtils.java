/*
 * Collects static helpers that share no state beyond the five tagged instances and the closed
 * marker, alongside the tag-dispatching getValue and a boot-time clock. The parcel writers each
 * put a field header (field id in the low 16 bits) ahead of the payload; fixed-size fields carry
 * their size in the header, while variable ones use writeSizePlaceholder before the payload and
 * finishSizeHeader after it to backpatch the byte count. The coroutine helpers build a context,
 * create a coroutine object and start the block in it through CoroutineStart or a direct start.
 * The remaining methods convert times, durations, longitudes and numbers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpo;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.internal.measurement.zzqp;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MercatorCoordinate;
import com.mapbox.maps.ScreenCoordinate;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

/**
 * Library pieces that stood inside LibraryUtils: a tag-keyed value source (tags 13 to 17 choose
 * which accessor getValue reads) and clock of Play services, Play services' SafeParcel field
 * writer, and helpers of kotlinx coroutines, Mapbox and Kotlin time. Only the tree's copies of
 * those libraries call them; they stay out of the build with those copies.
 */
public final class LibraryUtils implements ValueSource, TaggedSource
{
    /**
     * Sentinel kept in a segment's next link once the segment list is closed; findSegment hands it
     * back instead of a segment, so callers must check for it before casting.
     */
    public static final ActionHandler CLOSED_MARKER = new ActionHandler("CLOSED", 3);
    public static final LibraryUtils BOOLEAN_TAG;
    public static final LibraryUtils INT_TAG;
    public static final LibraryUtils INT_TAG_SECONDARY;
    public static final LibraryUtils LIST_TAG;
    public static final LibraryUtils STRING_LIST_TAG;
    /**
     * Fixed at construction and read by every getValue call to pick the accessor.
     */
    public final int tag;
    static {
        // One shared instance per tag from 13 to 17; the constructor stays public, so other tags
        // can still be made.
        BOOLEAN_TAG = new LibraryUtils(13);
        INT_TAG = new LibraryUtils(14);
        INT_TAG_SECONDARY = new LibraryUtils(15);
        LIST_TAG = new LibraryUtils(16);
        STRING_LIST_TAG = new LibraryUtils(17);
    }
    
    public LibraryUtils(final int tag) {
        this.tag = tag;
    }

    @Override
    public Object getValue() {
        // Any tag outside 13 to 17 falls to the default branch, which reads the same accessor as
        // tag 17. Tags 14 and 15 narrow the accessor's result to int before it is boxed.
        switch (this.tag) {
            default: {
                return zzqp.zze();
            }
            case 17: {
                return zzqp.zze();
            }
            case 16: {
                return zzqm.zze();
            }
            case 15: {
                return (int) zzpc.zzK();
            }
            case 14: {
                return (int) zzpc.zzak();
            }
            case 13:
                // Creates a fresh Boolean object on every call, so results must be compared with
                // equals rather than ==.
                return new Boolean(zzpo.zzb());
        }
    }
    
    @Override
    public long elapsedRealtime() {
        // Milliseconds since boot, counting deep sleep, so it keeps rising even when the wall
        // clock is changed.
        return SystemClock.elapsedRealtime();
    }

    /**
     * A null value writes nothing at all, so the reader never sees the field; otherwise an 8-byte
     * field: the header with size 4, then 1 for true or 0 for false.
     */
    public static void writeBoolean(@NonNull final Parcel parcel, final int n, @NonNull final Boolean b) {
        if (b == null) {
            return;
        }
        writeHeader(parcel, n, 4);
        parcel.writeInt(b ? 1 : 0);
    }

    /**
     * Variable-length field: the count of arrays, then each array through Parcel.writeByteArray,
     * all counted in one backpatched size.
     */
    public static void writeByteArrays(@NonNull final Parcel parcel, final int n, @NonNull final byte[][] array) {
        if (array == null) {
            return;
        }
        // The placeholder has to be written before any payload, since finishSizeHeader measures
        // from the position it returns.
        final int sizePlaceholder = writeSizePlaceholder(n, parcel);
        final int length = array.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; ++i) {
            parcel.writeByteArray(array[i]);
        }
        finishSizeHeader(sizePlaceholder, parcel);
    }

    /**
     * Fixed-size field: the header declares 8 bytes, matching the one double that follows.
     */
    public static void writeDouble(@NonNull final Parcel parcel, final int n, @NonNull final Double n2) {
        if (n2 == null) {
            return;
        }
        writeHeader(parcel, n, 8);
        parcel.writeDouble(n2);
    }

    /**
     * Unlike the writers that take a flag, a null binder always omits the field.
     */
    public static void writeBinder(@NonNull final Parcel parcel, final int n, @NonNull final IBinder binder) {
        if (binder == null) {
            return;
        }
        final int sizePlaceholder = writeSizePlaceholder(n, parcel);
        parcel.writeStrongBinder(binder);
        finishSizeHeader(sizePlaceholder, parcel);
    }

    /**
     * The flag b decides null handling: when true, a null array is still written as a header of
     * size 0, so the reader finds the field present but empty; when false, the field is left out.
     * The later writers with a b flag follow the same rule.
     */
    public static void writeByteArray(@NonNull final Parcel parcel, final int n, @NonNull final byte[] byteArray, final boolean b) {
        if (byteArray == null) {
            if (!b) {
                return;
            }
            writeHeader(parcel, n, 0);
        }
        else {
            final int sizePlaceholder = writeSizePlaceholder(n, parcel);
            parcel.writeByteArray(byteArray);
            finishSizeHeader(sizePlaceholder, parcel);
        }
    }

    /**
     * Same null rule as writeByteArray; the bundle's bytes are counted in the backpatched size.
     */
    public static void writeBundle(@NonNull final Parcel parcel, final int n, @NonNull final Bundle bundle, final boolean b) {
        if (bundle == null) {
            if (!b) {
                return;
            }
            writeHeader(parcel, n, 0);
        }
        else {
            final int sizePlaceholder = writeSizePlaceholder(n, parcel);
            parcel.writeBundle(bundle);
            finishSizeHeader(sizePlaceholder, parcel);
        }
    }

    /**
     * Same null rule as writeByteArray, applied to an int array.
     */
    public static void writeIntArray(@NonNull final Parcel parcel, final int n, @NonNull final int[] intArray, final boolean b) {
        if (intArray == null) {
            if (!b) {
                return;
            }
            writeHeader(parcel, n, 0);
        }
        else {
            final int sizePlaceholder = writeSizePlaceholder(n, parcel);
            parcel.writeIntArray(intArray);
            finishSizeHeader(sizePlaceholder, parcel);
        }
    }

    /**
     * Header with size 4 and one int; a null Integer omits the field, so a reader keeps its own
     * default.
     */
    public static void writeInteger(@NonNull final Parcel parcel, final int n, @NonNull final Integer n2) {
        if (n2 == null) {
            return;
        }
        writeHeader(parcel, n, 4);
        parcel.writeInt(n2);
    }

    /**
     * Header with size 8 and one long; null is omitted as in writeInteger.
     */
    public static void writeLong(@NonNull final Parcel parcel, final int n, @NonNull final Long n2) {
        if (n2 == null) {
            return;
        }
        writeHeader(parcel, n, 8);
        parcel.writeLong(n2);
    }

    /**
     * n2 is passed unchanged to the parcelable's own writeToParcel as its flags.
     */
    public static void writeParcelable(@NonNull final Parcel parcel, final int n, @NonNull final Parcelable parcelable, final int n2, final boolean b) {
        if (parcelable == null) {
            if (!b) {
                return;
            }
            writeHeader(parcel, n, 0);
        }
        else {
            final int sizePlaceholder = writeSizePlaceholder(n, parcel);
            parcelable.writeToParcel(parcel, n2);
            finishSizeHeader(sizePlaceholder, parcel);
        }
    }

    /**
     * A null array omits the field. Inside it, each element is written as one int (0 for null) or
     * as its byte length followed by its bytes.
     */
    public static void writeParcelableArray(@NonNull final Parcel parcel, final int n, @NonNull final Parcelable[] array, final int n2) {
        if (array == null) {
            return;
        }
        final int sizePlaceholder = writeSizePlaceholder(n, parcel);
        final int length = array.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; ++i) {
            final Parcelable parcelable = array[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            }
            else {
                // The 1 is a placeholder: after the element is written, the code returns here and
                // overwrites it with the element's length. Example: start 100, placeholder ends at
                // 104, element ends at 116, so 12 is written at 100 and writing resumes at 116.
                final int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                final int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, n2);
                final int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishSizeHeader(sizePlaceholder, parcel);
    }

    /**
     * Same null rule as writeByteArray; the string's bytes sit inside a backpatched size.
     */
    public static void writeString(@NonNull final Parcel parcel, final int n, @NonNull final String string, final boolean b) {
        if (string == null) {
            if (!b) {
                return;
            }
            writeHeader(parcel, n, 0);
        }
        else {
            final int sizePlaceholder = writeSizePlaceholder(n, parcel);
            parcel.writeString(string);
            finishSizeHeader(sizePlaceholder, parcel);
        }
    }

    /**
     * Same null rule as writeByteArray, applied to a string array.
     */
    public static void writeStringArray(@NonNull final Parcel parcel, final int n, @NonNull final String[] stringArray, final boolean b) {
        if (stringArray == null) {
            if (!b) {
                return;
            }
            writeHeader(parcel, n, 0);
        }
        else {
            final int sizePlaceholder = writeSizePlaceholder(n, parcel);
            parcel.writeStringArray(stringArray);
            finishSizeHeader(sizePlaceholder, parcel);
        }
    }

    /**
     * No flag here: a null list always omits the field.
     */
    public static void writeStringList(@NonNull final Parcel parcel, final int n, @NonNull final List<String> list) {
        if (list == null) {
            return;
        }
        final int sizePlaceholder = writeSizePlaceholder(n, parcel);
        parcel.writeStringList(list);
        finishSizeHeader(sizePlaceholder, parcel);
    }

    /**
     * Same layout per element as writeParcelableArray, except that every element gets flags 0
     * rather than a caller-given value.
     */
    public static void writeParcelableList(@NonNull final Parcel parcel, final int n, @NonNull final List<? extends Parcelable> list, final boolean b) {
        if (list == null) {
            if (!b) {
                return;
            }
            writeHeader(parcel, n, 0);
        }
        else {
            final int sizePlaceholder = writeSizePlaceholder(n, parcel);
            final int size = list.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; ++i) {
                final Parcelable parcelable = list.get(i);
                if (parcelable == null) {
                    parcel.writeInt(0);
                }
                else {
                    final int dataPosition = parcel.dataPosition();
                    parcel.writeInt(1);
                    final int dataPosition2 = parcel.dataPosition();
                    parcelable.writeToParcel(parcel, 0);
                    final int dataPosition3 = parcel.dataPosition();
                    parcel.setDataPosition(dataPosition);
                    parcel.writeInt(dataPosition3 - dataPosition2);
                    parcel.setDataPosition(dataPosition3);
                }
            }
            finishSizeHeader(sizePlaceholder, parcel);
        }
    }

    /**
     * Packs the field id in the low half and the size in the high half. Example: id 3, size 4
     * gives 3 | 4 << 16 = 262147.
     */
    public static void writeHeader(final Parcel parcel, final int n, final int n2) {
        parcel.writeInt(n | n2 << 16);
    }

    /**
     * 0xFFFF in the high half tells the reader that the real size is in the next int, here written
     * as 0 for now. Example: starting at position 40, the header goes at 40, the placeholder at
     * 44, and 48, the payload start, is returned.
     */
    public static int writeSizePlaceholder(final int n, final Parcel parcel) {
        parcel.writeInt(n | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * n is the payload start from writeSizePlaceholder, so the placeholder sits at n - 4. Example:
     * payload from 48 to 72 writes 24 at 44, then moves back to 72 so later writes continue after
     * the payload.
     */
    public static void finishSizeHeader(final int n, final Parcel parcel) {
        final int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(n - 4);
        parcel.writeInt(dataPosition - n);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Creates a result holder and sets its value to null.
     */
    public static ResultHolder createEmptyResult() {
        // The holder is created and then set to null right away, so readers find a value that is
        // already set, not a pending one.
        ResultHolder result = new ResultHolder<>(true);
        result.set(null);
        return result;
    }

    /**
     * Creates a [LineOptions] object with default colors, radius and direction mode.
     * @param block transfer information to the builder object before using.
     * @return configured [LineOptions] object.
     */
    public static final LineOptions createLineOptions(IndicatorStyle style, BuilderBlock block) {
        // Defaults are written before block runs, so anything block sets replaces them; the fields
        // not set here keep the builder's own initial values.
        LineOptions.Builder builder = new LineOptions.Builder();

        builder.pulseColor = Color.parseColor("#4A90E2");
        builder.pulseRadius = 10.0f;
        builder.ringColor = Color.parseColor("#4d89cff0");
        builder.ringBorderColor = Color.parseColor("#4d89cff0");
        builder.direction = Direction.HEADING;

        block.invoke(builder);

        // The style comes from the argument, not from the builder, so block cannot change it.
        return new LineOptions(builder.enabled, builder.pulsing, builder.pulseColor, builder.pulseRadius,
                builder.showRing, builder.ringColor, builder.ringBorderColor, builder.layerAbove,
                builder.layerBelow, builder.bearingEnabled, builder.direction, builder.layerSlot, style);
    }

    /**
     * The context is the scope's context combined with the default dispatcher context; the start
     * mode is always DEFAULT here, unlike launchCoroutine.
     */
    public static DeferredValue createDeferred(CoroutineScope scope, FoldOperation function2) {
        DeferredValue deferredCoroutine;
        CoroutineContext newCoroutineContext = ContextUtils.newCoroutineContext(scope, Dispatchers.DEFAULT_CONTEXT);
        CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
        if (coroutineStart.isLazy()) {
            // A lazy start keeps the block in the coroutine object itself rather than running it
            // now.
            deferredCoroutine = new LazyDeferredValue(newCoroutineContext, function2);
        } else {
            deferredCoroutine = new DeferredValue(newCoroutineContext, true);
        }
        // The same object acts as both receiver and completion of the block and is returned, so
        // the caller holds the coroutine the block runs in.
        coroutineStart.invoke(function2, deferredCoroutine, deferredCoroutine);
        return deferredCoroutine;
    }

    /**
     * Whole seconds since the Unix epoch, truncated toward zero, plus a fixed offset. Example:
     * Date(1500) gives 1 + 2082844800 = 2082844801.
     */
    public static long dateToOleTime(Date date) {
        return (date.getTime() / 1000L) + 2082844800L;
    }

    /**
     * Inverse of dateToOleTime down to whole seconds: 2082844801 gives Date(1000), so the 500 ms
     * from the example above are lost.
     */
    public static Date oleTimeToDate(long j) {
        return new Date((j - 2082844800L) * 1000L);
    }

    /**
     * Keeps at most the 14 leading digits of the absolute value and appends a Luhn check digit.
     */
    public static long appendCheckDigit(long number) {
        // 10^14 is exact as a double, so the cast gives the bound for 14-digit numbers.
        long limit = (long) Math.pow(10.0, 14.0);
        long abs;
        // Drops trailing digits until at most 14 remain. Example: 123456789012345678 becomes
        // 12345678901234.
        for (abs = Math.abs(number); abs >= limit; abs /= 10L) {}
        int[] digits = new int[15];
        long remaining = abs;
        // Position 1 is the rightmost kept digit; the check digit will take position 0, so odd
        // positions are the ones doubled. digits[0] stays 0 and adds nothing to the sum.
        for (int position = 1; position <= 14; position++) {
            int digit = digits[position] = (int) (remaining % 10L);
            if (position % 2 != 0) {
                digits[position] = digit * 2;
            }
            int value = digits[position];
            // A doubled digit of 10 or more is replaced by the sum of its two digits, e.g. 7
            // doubles to 14 and becomes 5.
            if (value >= 10) {
                int ones = value % 10;
                digits[position] = value / 10 + ones;
            }
            remaining /= 10L;
        }
        int sum = 0;
        for (int index = 0; index < 15; index++) {
            sum += digits[index];
        }
        // sum * 9 mod 10 equals (10 - sum mod 10) mod 10, the Luhn check digit. Example:
        // 7992739871 gives a digit sum of 67, and 603 mod 10 = 3, so the result is 79927398713.
        return abs * 10L + sum * 9 % 10;
    }

    /**
     * Walks the linked segments from {@code start} until one with an id of at least {@code id}
     * that is not removed, creating missing segments on the way. Returns {@link #CLOSED_MARKER}
     * once the list is closed.
     */
    public static final Object findSegment(Segment start, long id, FoldOperation createSegment) {
        Segment current = start;
        // Removed segments are passed over even when their id is high enough, so the result is
        // always live or the closed marker.
        while (current.id < id || current.isRemoved()) {
            AtomicReferenceFieldUpdater nextUpdater = LinkedNode.NEXT;
            Object next = nextUpdater.get(current);
            ActionHandler closed = CLOSED_MARKER;
            // Once a segment's next link holds the marker, no segment is created or returned after
            // it.
            if (next == closed) {
                return closed;
            }
            Segment nextSegment = (Segment) next;
            if (nextSegment == null) {
                // A missing successor gets the next id and the current segment as its predecessor.
                nextSegment = (Segment) createSegment.invoke(current.id + 1L, current);
                boolean linked = false;
                do {
                    // The link succeeds only while next is still null. If another thread linked
                    // first, the loop ends when it sees a non-null next, the created segment is
                    // dropped, and continue reads the winner from current.
                    if (nextUpdater.compareAndSet(current, null, nextSegment)) {
                        // A segment removed while its successor was being linked is told to remove
                        // itself again now that it has a successor.
                        if (current.isRemoved()) {
                            current.remove();
                        }
                        linked = true;
                        break;
                    }
                } while (nextUpdater.get(current) == null);
                if (!linked) {
                    continue;
                }
            }
            // Advances only after a successor exists, whether it was read or created and linked.
            current = nextSegment;
        }
        return current;
    }

    public static final PlayServicesClient createClient(@NonNull Context context) {
        // A null context fails here, naming "context", before any client is built.
        ArgumentChecks.requireNonNull(context, "context");
        return new PlayServicesClient(context, PlayServicesClient.API, com.google.android.gms.common.api.a.d.K,
                com.google.android.gms.common.api.b.a.c);
    }

    public static int toIntChecked(long j) {
        // Values outside the int range throw and carry the value in the message. Example:
        // 2147483648L throws, while 2147483647L is returned as is.
        if (j <= 2147483647L && j >= -2147483648L) {
            return (int) j;
        }
        throw new RuntimeException("A cast to int has gone wrong. Please contact the mp4parser discussion group ("
                + j + ")");
    }

    /**
     * Same construction as createDeferred, but the caller chooses both the extra context and the
     * start mode.
     */
    public static final AsyncDeferred launchCoroutine(CoroutineScope scope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, FoldOperation function2) {
        CoroutineContext newCoroutineContext = ContextUtils.newCoroutineContext(scope, coroutineContext);
        AsyncDeferred deferredCoroutine;
        if (coroutineStart.isLazy()) {
            deferredCoroutine = new LazyAsyncDeferred(newCoroutineContext, function2);
        } else {
            deferredCoroutine = new AsyncDeferred(newCoroutineContext, true);
        }
        coroutineStart.invoke(function2, deferredCoroutine, deferredCoroutine);
        return deferredCoroutine;
    }

    public static ScreenCoordinate subtractCoordinates(MercatorCoordinate mercatorCoordinate, MercatorCoordinate mercatorCoordinate2) {
        ArgumentChecks.requireNonNull(mercatorCoordinate, "<this>");
        ArgumentChecks.requireNonNull(mercatorCoordinate2, "arg");
        // Subtracts componentwise with no scaling, so the ScreenCoordinate holds Mercator units.
        // Example: (0.5, 0.25) minus (0.25, 0.25) gives (0.25, 0).
        return new ScreenCoordinate(mercatorCoordinate.getX() - mercatorCoordinate2.getX(), mercatorCoordinate.getY() - mercatorCoordinate2.getY());
    }

    /**
     * Bit 1 of i swaps in the default context and bit 2 the DEFAULT start mode; with i = 3 both
     * passed values are ignored and may be null.
     */
    public static AsyncDeferred launchCoroutine$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, FoldOperation function2, int i) {
        if ((i & 1) != 0) {
            coroutineContext = Dispatchers.DEFAULT_CONTEXT;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return launchCoroutine(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    public static final Object runBlocking(CoroutineContext coroutineContext, FoldOperation foldOperation) throws InterruptedException {
        try {
            Thread currentThread = Thread.currentThread();
            ContextElement.Key key = ContextElement.Key.KEY;
            // Which branch runs depends on whether the context already holds an element under this
            // key.
            ContextElement contextElement = coroutineContext.get(key);
            CoroutineContext defaultContext = Dispatchers.DEFAULT_CONTEXT;
            EventLoop eventLoop;
            CoroutineContext newContext;
            if (contextElement == null) {
                // With no such element, a new event loop is created and added to the context, so
                // the blocking wait below has tasks to drive.
                eventLoop = ThreadLocalEventLoop.createEventLoop();
                newContext = ContextUtils.mergeContexts(defaultContext, coroutineContext.plus(eventLoop), true);
                CoroutineDispatcher coroutineDispatcher = DispatchersHolder.UNCONFINED;
                // The unconfined dispatcher is added only when the merged context still has
                // nothing under the key.
                if (newContext != coroutineDispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(coroutineDispatcher);
                }
            } else {
                EventLoop eventLoop2 = contextElement instanceof EventLoop ? (EventLoop) contextElement : null;
                // With an element already present, the thread's current event loop from the
                // thread-local holder is used instead of a new one.
                eventLoop = ThreadLocalEventLoop.eventLoopHolder.get();
                newContext = ContextUtils.mergeContexts(defaultContext, coroutineContext, true);
                CoroutineDispatcher coroutineDispatcher2 = DispatchersHolder.UNCONFINED;
                if (newContext != coroutineDispatcher2 && newContext.get(key) == null) {
                    newContext = newContext.plus(coroutineDispatcher2);
                }
            }
            // The coroutine keeps the calling thread and the event loop so that completion can
            // wake this thread.
            BlockingCoroutine blockingCoroutine = new BlockingCoroutine(newContext, currentThread, eventLoop);
            CoroutineStart.DEFAULT.invoke(foldOperation, blockingCoroutine, blockingCoroutine);
            EventLoop eventLoop3 = blockingCoroutine.eventLoop;
            if (eventLoop3 != null) {
                // The use count stays raised while this call drives the loop; the finally block
                // below lowers it on every exit, including interruption.
                eventLoop3.incrementUseCount(false);
            }
            // Park the thread until the coroutine completes or the thread is interrupted.
            completed:
            {
                try {
                    while (!Thread.interrupted()) {
                        // Runs the event loop's next due task, then parks until the one after it.
                        // Without an event loop, only completion or interruption ends the wait.
                        long nextEventTime = eventLoop3 != null ? eventLoop3.processNextEvent() : Long.MAX_VALUE;
                        // Completion is checked after each event, so a task that finishes the
                        // coroutine ends the wait without another park.
                        if (blockingCoroutine.isCompleted()) {
                            break completed;
                        }
                        LockSupport.parkNanos(blockingCoroutine, nextEventTime);
                    }
                    // Thread.interrupted clears the flag, so the interruption is passed on by
                    // cancelling the coroutine with this exception and throwing it.
                    InterruptedException interruptedException = new InterruptedException();
                    blockingCoroutine.cancelWithException(interruptedException);
                    throw interruptedException;
                } finally {
                    if (eventLoop3 != null) {
                        eventLoop3.decrementUseCount(false);
                    }
                }
            }
            // The final state is read only after completion; an exceptional result throws its
            // cause, and any other value is returned.
            Object unboxResult = Stopwatch.unboxResult(StateUpdaters.STATE.get(blockingCoroutine));
            CompletedExceptionally completedExceptionally = unboxResult instanceof CompletedExceptionally ? (CompletedExceptionally) unboxResult : null;
            if (completedExceptionally != null) {
                throw completedExceptionally.cause;
            }
            return unboxResult;
        } catch (Throwable th) {
            // Checked and unchecked throwables alike leave as they are, without wrapping.
            throw rethrowUnchecked(th);
        }
    }

    public static Object runBlockingDefault(FoldOperation foldOperation) throws InterruptedException {
        // Uses the default context, so runBlocking takes the branch that creates a new event loop
        // unless that context has an element under the key.
        return runBlocking(Dispatchers.DEFAULT_CONTEXT, foldOperation);
    }

    /**
     * Packs a duration into one long whose low bit tells the unit: 0 for nanoseconds, 1 for
     * milliseconds. Example: 5 seconds fits, giving 5000000000 << 1 = 10000000000.
     */
    public static final long toDurationSafe(long duration, TimeUnitHolder timeUnit) {
        ArgumentChecks.requireNonNull(timeUnit, "unit");

        TimeUnitHolder nanoseconds = TimeUnitHolder.NANOSECONDS;

        // The fixed nanosecond bound converted into the caller's unit, so the test below runs
        // without converting first.
        long limit = DurationConverter.convert(4611686018426999999L, nanoseconds, timeUnit);

        if (-limit <= duration && duration <= limit) {
            long result = DurationConverter.convert(duration, timeUnit, nanoseconds) << 1;

            return result;
        }

        // Too large for nanoseconds: the value is converted to milliseconds, clamped, and packed
        // with the low bit set.
        TimeUnitHolder milliseconds = TimeUnitHolder.MILLISECONDS;
        ArgumentChecks.requireNonNull(milliseconds, "targetUnit");

        // The clamp keeps the doubled value plus one inside a long before packRawDuration shifts
        // it.
        return packRawDuration(MathUtils.coerceIn(milliseconds.getTimeUnit$kotlin_stdlib().convert(duration, timeUnit.getTimeUnit$kotlin_stdlib()), -4611686018427387903L, 4611686018427387903L));
    }

    public static Point adjustStartLongitude(Point homepoint, Point tohomepoint) {
        ArgumentChecks.requireNonNull(homepoint, "start");
        ArgumentChecks.requireNonNull(tohomepoint, "end");

        // Only a gap above 180 and below 360 degrees moves the start; exactly 180, or 360 and
        // over, returns the start unchanged.
        double abs = Math.abs(tohomepoint.longitude() - homepoint.longitude());

        if (!(abs <= 180.0d) && !(abs >= 360.0d)) {
            double longitude = homepoint.longitude();
            // The start is shifted by 360 toward the end's side. Example: start 170, end -170
            // gives a gap of 340, so the start becomes -190 and the gap shrinks to 20.
            if (homepoint.longitude() > 0.0d && tohomepoint.longitude() < 0.0d) {
                longitude -= 360;
            } else if (homepoint.longitude() < 0.0d && tohomepoint.longitude() > 0.0d) {
                longitude += 360;
            }
            homepoint = Point.fromLngLat(longitude, homepoint.latitude());
            ArgumentChecks.checkExpressionValueIsNotNull(homepoint, "fromLngLat(lon, start.latitude())");
        }

        return homepoint;
    }

    public static final long packRawDuration(long duration) {
        // Doubles the value and sets the low bit, so 3 becomes 7; toDurationSafe clamps its input
        // first.
        long doubleValue = duration << 1;
        return doubleValue + 1;
    }


    public static final Object withContext(FoldOperation block, CoroutineContext context, SuspendContinuation continuation) {
        try {
            CoroutineContext oldContext = continuation.getContext();
            CoroutineContext newContext;
            // The fold over the added context picks the path: a plain plus, or a merge through
            // mergeContexts.
            if (!(Boolean) context.fold(Boolean.FALSE, new CopyableElementCheck())) {
                newContext = oldContext.plus(context);
            } else {
                newContext = ContextUtils.mergeContexts(oldContext, context, false);
            }
            ContextChecks.checkContext(newContext);
            Object result;
            // An unchanged context runs the block at once in a scope coroutine, with no dispatch.
            if (newContext == oldContext) {
                ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(continuation, newContext);
                result = CoroutineStarts.startUndispatched(scopeCoroutine, scopeCoroutine, block);
            } else {
                ContextElement.Key key = ContextElement.Key.KEY;
                // A different element under the key means the block must be dispatched rather than
                // run in place on this thread.
                if (!ArgumentChecks.areEqual(newContext.get(key), oldContext.get(key))) {
                    BaseContinuation dispatched = new DispatchedScopeCoroutine<>(continuation, newContext);
                    try {
                        CoroutineStarts.resumeCancellable(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(block, dispatched, dispatched)), UnitValue.INSTANCE);
                    } catch (Throwable e) {
                        // A failure while starting completes the coroutine with that failure and
                        // is thrown here as well.
                        dispatched.resumeWith(Results.failure(e));
                        throw e;
                    }
                    AtomicIntegerFieldUpdater decision = DispatchedScopeCoroutine.DECISION;
                    // Either mark the coroutine as suspended or take its already available result.
                    do {
                        // State 2 means the block has already resumed with a result, which is
                        // returned or thrown; any other non-zero state throws "Already suspended".
                        int state = decision.get(dispatched);
                        if (state != 0) {
                            if (state != 2) {
                                throw new IllegalStateException("Already suspended");
                            }
                            result = Stopwatch.unboxResult(StateUpdaters.STATE.get(dispatched));
                            if (result instanceof CompletedExceptionally) {
                                throw ((CompletedExceptionally) result).cause;
                            }
                            CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
                            return result;
                        }
                    } while (!decision.compareAndSet(dispatched, 0, 1));
                    result = CoroutineState.COROUTINE_SUSPENDED;
                } else {
                    // Same element under the key but a different context: the block runs here at
                    // once with the thread context swapped in, and the finally block always
                    // restores it.
                    UndispatchedCoroutine undispatched = new UndispatchedCoroutine<>(continuation, newContext);
                    CoroutineContext threadContext = undispatched.threadContext;
                    Object oldValue = ThreadContexts.updateThreadContext(threadContext, null);
                    try {
                        result = CoroutineStarts.startUndispatched(undispatched, undispatched, block);
                    } finally {
                        ThreadContexts.restoreThreadContext(threadContext, oldValue);
                    }
                }
            }
            CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

	public static Point normalizeLongitude(Point point) {
        ArgumentChecks.requireNonNull(point, "<this>");
        double longitude = point.longitude();
        double offsetFromMax = longitude - 180.0d;
        // Values within 1e-6 of 180 become -180, so 180 and -180 end up at the same longitude.
        if (Math.abs(offsetFromMax) < 1.0E-6d) {
            longitude = -180.0d;
        } else {
            double offsetFromMin = longitude - -180.0d;
            // True only for longitudes below -180 or above 180 beyond the tolerance; values inside
            // that range are kept as they are.
            if (!(offsetFromMin > 1.0E-6d) && !(Math.abs(offsetFromMin) < 1.0E-6d) || !(offsetFromMax < -1.0E-6d)) {
                // Java's % keeps the sign of the dividend, hence the extra 360 for negatives.
                // Example: 190 gives 10 - 180 = -170, and -190 gives -10 - 180 + 360 = 170.
                double wrapped = offsetFromMin % 360.0d + -180.0d;
                if (longitude < -180.0d) {
                    longitude = wrapped + 360.0d;
                } else {
                    longitude = wrapped;
                }
            }
        }
        // NaN makes every comparison false, so it reaches the wrap and stays NaN; the point is
        // then rebuilt from its own coordinates.
        if (Double.isNaN(longitude)) {
            Point fromLngLat = Point.fromLngLat(point.longitude(), point.latitude());
            ArgumentChecks.checkExpressionValueIsNotNull(fromLngLat, "fromLngLat(this.longitude(), this.latitude())");
            return fromLngLat;
        }
        Point fromLngLat2 = Point.fromLngLat(longitude, point.latitude());
        ArgumentChecks.checkExpressionValueIsNotNull(fromLngLat2, "fromLngLat(lng, this.latitude())");
        return fromLngLat2;
        }

    /**
     * The cast to the erased type T is never checked, so any throwable, checked ones too, is
     * thrown as is. The declared return type lets callers write throw rethrowUnchecked(th), though
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
