/*
 * Adds each long to a Guava StatsAccumulator, in the shape a stream's collect call needs for its
 * accumulator.
 */
package unnamed;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjLongConsumer;

public final class StatsAccumulatorAdder
implements ObjLongConsumer<StatsAccumulator> {
    @Override
    public void accept(StatsAccumulator statsAccumulator, long l) {
        statsAccumulator.add(l);
    }
}
