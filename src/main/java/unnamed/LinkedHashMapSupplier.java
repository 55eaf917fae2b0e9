/*
 * Every get returns a distinct map that keeps entries in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

// Supplies a new, empty LinkedHashMap
public final class LinkedHashMapSupplier implements Supplier {
    @Override
    public final Object get() {
        return new LinkedHashMap();
    }
}
