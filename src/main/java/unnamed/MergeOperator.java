/*
 * BinaryOperator whose mode picks what it merges: ImmutableSet builders, ImmutableSortedSet
 * builders, or StatsAccumulators.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.math.Stats;
import com.google.common.math.StatsAccumulator;

import java.util.function.BinaryOperator;

public final class MergeOperator implements BinaryOperator {
    /**
     * 0 merges ImmutableSet builders, 1 merges ImmutableSortedSet builders, and any other value
     * goes to the StatsAccumulator branch.
     */
    public final int mode;

    public MergeOperator(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((ImmutableSet.Builder) obj).combine((ImmutableSet.Builder) obj2);
            case 1:
                return ((ImmutableSortedSet.Builder) obj).combine((ImmutableSortedSet.Builder) obj2);
            default:
                return Stats.b((StatsAccumulator) obj, (StatsAccumulator) obj2);
        }
    }
}
