/*
 * Guava Function that wraps a Map in a read-only view; a non-Map argument fails the cast with
 * ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Collections;
import java.util.Map;

public final class UnmodifiableMapFunction implements Function {

    @Override // com.google.common.base.Function
    public final Object apply(Object map) {
        return Collections.unmodifiableMap((Map) map);
    }
}
