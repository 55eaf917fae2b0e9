/*
 * Predicate that casts its input to Throwable and returns the result of Awaitility.b.
 */
package unnamed;

import java.util.function.Predicate;

import org.awaitility.Awaitility;

public final class ThrowablePredicate implements Predicate
{
    @Override
    public final boolean test(final Object o) {
        return Awaitility.b((Throwable)o);
    }
}
