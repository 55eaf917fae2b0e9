/*
 * Adapts ConditionFactory.e to BiFunction by casting the first argument to Runnable and the second
 * to String; arguments of other types throw ClassCastException.
 */
package unnamed;

import java.util.function.BiFunction;

import org.awaitility.core.ConditionFactory;

public final class ConditionApplier implements BiFunction {
    @Override
    public final Object apply(Object obj, Object obj2) {
        return ConditionFactory.e((Runnable) obj, (String) obj2);
    }
}
