/*
 * Supplier that yields a new Guava builder per call, picked by kind: 0 gives an ImmutableRangeSet
 * builder, and every other value gives an ImmutableListMultimap builder.
 */
package unnamed;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableRangeSet;

import java.util.function.Supplier;

public final class BuilderSupplier implements Supplier {
    public final int kind;

    public BuilderSupplier(int kind) { // constructor
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            default:
                return ImmutableListMultimap.builder();
            case 0:
                return ImmutableRangeSet.builder();
        }

    }
}
