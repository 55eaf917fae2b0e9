/*
 * Adds each double to the Guava StatsAccumulator passed as the object, so it can serve as the
 * accumulator argument of DoubleStream.collect.
 */
package unnamed;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjDoubleConsumer;

public final class StatsAccumulatorAdder3 implements ObjDoubleConsumer {
    @Override
    public final void accept(Object obj, double value) {
        ((StatsAccumulator) obj).add(value);
    }
}
