/*
 * Returns a new, empty LinkedHashMultiset on each call; it keeps elements in first-insertion
 * order.
 */
package unnamed;

import com.google.common.collect.LinkedHashMultiset;

import java.util.function.Supplier;

public final class MultisetSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return LinkedHashMultiset.create();
    }
}
