/*
 * Guava Function that casts its argument to ClosingFuture and returns what
 * ClosingFuture.Combiner.a gives for it; any other argument type throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ClosingFuture;

public final class CombinerFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return ClosingFuture.Combiner.a((ClosingFuture) obj);
    }
}
