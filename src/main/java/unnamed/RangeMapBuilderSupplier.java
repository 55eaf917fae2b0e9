/*
 * Supplier that returns a new Guava ImmutableRangeMap builder on each get call.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeMap;

import java.util.function.Supplier;

public final class RangeMapBuilderSupplier implements Supplier {
    @Override
    public final Object get() {
        return ImmutableRangeMap.builder();
    }
}
