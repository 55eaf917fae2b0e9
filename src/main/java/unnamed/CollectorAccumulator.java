/*
 * A single BiConsumer serving three accumulate steps, chosen by mode: 0 adds to an ImmutableSet
 * builder, 1 adds to an ImmutableSortedSet builder, and any other value hands a StatsAccumulator
 * and a Number to Stats.a.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.math.Stats;
import com.google.common.math.StatsAccumulator;

import java.util.function.BiConsumer;

public final class CollectorAccumulator implements BiConsumer
{
    public final int mode;
    
    public CollectorAccumulator(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final void accept(final Object o, Object o2) {
        switch (this.mode) {
            case 0 : {
                ((ImmutableSet.Builder)o).add(o2);
                return;
            }
            case 1 : {
                ((ImmutableSortedSet.Builder)o).add(o2);
                return;
            }
            default: {
                // Every mode other than 0 or 1 lands here, so the container and element must match
                // these casts.
                Stats.a((StatsAccumulator)o, (Number)o2);
                return;
            }
        }
    }
}
