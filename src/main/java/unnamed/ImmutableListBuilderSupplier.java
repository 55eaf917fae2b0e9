/*
 * Returns a new, empty Guava ImmutableList builder on each get call, so each caller fills its own.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.function.Supplier;

public final class ImmutableListBuilderSupplier implements Supplier {
    @Override
    public final Object get() {
        return ImmutableList.builder();
    }
}
