/*
 * Guava function that casts its input to a Collection and returns an ImmutableMultiset copy,
 * keeping duplicates as counts.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;

import java.util.Collection;

public final class ImmutableMultisetFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        Collection collection = (Collection) obj;
        return ImmutableMultiset.copyOf(collection);
    }
}
