/*
 * Each get call returns a separate builder, so callers never share builder state.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.Supplier;

// Supplies a new ImmutableTable.Builder
public final class ImmutableTableBuilderSupplier implements Supplier {
    @Override
    public final Object get() {
        return new ImmutableTable.Builder();
    }
}
