/*
 * Kotlin one-argument function returning boxed true only for null input.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullCheckFunction implements Function1
{
    @Override
    public final Object invoke(final Object obj) {
        return obj == null;
    }
}
