/*
 * ObjIntConsumer that adds each int to the StatsAccumulator passed first; any other object throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjIntConsumer;

public final class StatsAccumulatorAdder2 implements ObjIntConsumer {
    @Override
    public final void accept(Object container, int value) {
        ((StatsAccumulator)container).add(value);
    }
}
