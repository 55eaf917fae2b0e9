/*
 * Guava Function whose behavior is picked by functionId: 0 returns the input Iterable's iterator,
 * and any other value casts the input to Range and returns lowerBound(). An input of the wrong
 * type throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Range;

public final class IteratorOrLowerBoundFunction implements Function {
    public final int functionId;

    public IteratorOrLowerBoundFunction(int i) {
        this.functionId = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.functionId) {
            case 0:
                return ((Iterable) obj).iterator();
            default:
                return ((Range) obj).lowerBound();
        }
    }
}
