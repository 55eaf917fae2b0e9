/*
 * Merges two ImmutableRangeMap builders by calling combine on the first with the second; both
 * arguments must be builders.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeMap;

import java.util.function.BinaryOperator;

public final class RangeMapBuilderMerger implements BinaryOperator {
    @Override
    public final Object apply(Object builder, Object other) {
        return ((ImmutableRangeMap.Builder) builder).combine((ImmutableRangeMap.Builder) other);
    }
}
