/*
 * A BiConsumer that adds its second argument, a Range, to its first, an ImmutableRangeSet.Builder.
 * Because the types are raw, wrong argument types fail only at run time, with ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class RangeSetBuilderConsumer implements BiConsumer {
    @Override
    public final void accept(Object obj, Object obj2) {
        ((ImmutableRangeSet.Builder) obj).add((Range) obj2);
    }
}
