/*
 * Wraps one static ImmutableMultiset call as a ToIntFunction, returning its int result per object.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;

import java.util.function.ToIntFunction;

public final class MultisetCountFunction implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ImmutableMultiset.a(obj);
    }
}
