/*
 * Supplier that returns a fresh, empty Guava StatsAccumulator each time get is called.
 */
package unnamed;

import com.google.common.math.StatsAccumulator;

import java.util.function.Supplier;

public final class StatsAccumulatorSupplier implements Supplier {
    @Override
    public final Object get() {
        return new StatsAccumulator();
    }
}
