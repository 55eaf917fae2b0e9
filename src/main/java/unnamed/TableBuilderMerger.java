/*
 * Merges two ImmutableTable builders by adding the second's cells to the first, usable as a
 * reduction combiner.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BinaryOperator;

public final class TableBuilderMerger implements BinaryOperator {

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((ImmutableTable.Builder) obj).combine((ImmutableTable.Builder) obj2);
    }
}
