/*
 * BinaryOperator that merges two ImmutableMap.Builder objects by calling combine on the first with
 * the second and returning what combine returns.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.function.BinaryOperator;

public final class MapBuilderMerger implements BinaryOperator {
    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((ImmutableMap.Builder) obj).combine((ImmutableMap.Builder) obj2);
    }
}
