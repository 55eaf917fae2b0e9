/*
 * Supplies a fresh Guava ImmutableSet builder on each get() call.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.function.Supplier;

public final class ImmutableSetBuilderSupplier implements Supplier {
    @Override
    public final Object get() {
        return ImmutableSet.builder();
    }
}
