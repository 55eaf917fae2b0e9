/*
 * Merges two Guava ImmutableBiMap builders, as a collector's combine step needs: the first builder
 * takes in the second's entries and is returned.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;

import java.util.function.BinaryOperator;

public final class BiMapBuilderMerger
implements BinaryOperator<ImmutableBiMap.Builder<Object, Object>> {
    public ImmutableBiMap.Builder<Object, Object> apply(ImmutableBiMap.Builder<Object, Object> builder, ImmutableBiMap.Builder<Object, Object> builder2) {
        return builder.combine(builder2);
    }
}
