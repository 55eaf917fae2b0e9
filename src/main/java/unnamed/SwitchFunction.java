package unnamed;

import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSortedMap;
import com.cybemex.gizmoguard.legacy.model.LocationCheckTime;

import java.util.TreeMap;
import java.util.function.Function;

/**
 * One Function whose behaviour is chosen by kind. Kinds 0 to 3 select a case. The input must have
 * the type that case casts to, or apply throws ClassCastException.
 */
public final class SwitchFunction implements Function {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return ((ImmutableRangeSet.Builder) obj).build();
            case 1:
                return ImmutableSortedMap.copyOfSorted((TreeMap) obj);
            case 2:
                return ((ImmutableSortedMap.Builder) obj).buildOrThrow();
            case 3:
                return ((LocationCheckTime) obj).getTime();
            default:
                // Kinds 4 to 8 and the rest were library branches (material, guava) and are gone.
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
