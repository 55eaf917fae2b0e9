/*
 * Holds a cache of conversion paths keyed by class key, an atomic slot for the last key, and one
 * shared placeholder path from Object to Object. The placeholder has a single step with an empty
 * list and a DateTimeConverter built with kind 3.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class RegistryHolder {
    public static final ConversionPath<?, ?, ?> EMPTY_ENTRY =
            new ConversionPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new ConversionStep<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.EMPTY_LIST,
                                    new DateTimeConverter(3),
                                    null)),
                    null);
    /**
     * ArrayMap is not synchronized, so concurrent use of this cache needs outside locking.
     */
    public final ArrayMap<ClassKey, ConversionPath<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<ClassKey> lastKey = new AtomicReference<>();
}
