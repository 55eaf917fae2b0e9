/*
 * Packs twelve operations into one java.util.function.Function, chosen by kind. Kinds 0 and 1
 * build Guava immutable set builders, and kinds 2 to 9 each pass a DynamicScheme to a different
 * MaterialDynamicColors method. Kind 10 snapshots a StatsAccumulator, and every other kind wraps a
 * Long in an OptionalLong.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.math.StatsAccumulator;

import java.util.OptionalLong;
import java.util.function.Function;

public final class FinisherFunction implements Function {
    public final int kind;

    public FinisherFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must have the type that its kind expects; a mismatch throws ClassCastException
        // at the cast.
        switch (this.kind) {
            case 0:
                return ((ImmutableSet.Builder) obj).build();
            case 1:
                return ((ImmutableSortedSet.Builder) obj).build();
            case 2:
                return MaterialDynamicColors.f0((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.s1((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.p((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.U1((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.D((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.q1((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.b((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.Y1((DynamicScheme) obj);
            case 10:
                return ((StatsAccumulator) obj).snapshot();
            default:
                // Reached for every kind outside 0 to 10, negatives included. A null input throws
                // NullPointerException when it is unboxed.
                return OptionalLong.of(((Long) obj).longValue());
        }
    }
}
