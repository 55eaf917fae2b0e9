/*
 * Wraps eight single-argument functions in one java.util.function.Function, picked by the variant
 * fixed at construction. Variant 0 takes an Optional, variants 1 to 6 each take a DynamicScheme
 * and pass it to a different MaterialDynamicColors method, and any other value takes a
 * Spliterator.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.Comparators;
import com.google.common.collect.Streams;

import java.util.Optional;
import java.util.Spliterator;
import java.util.function.Function;

public final class DynamicSchemeMapper implements Function {
    public final int variant;

    public DynamicSchemeMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must have the type the variant expects, or the cast throws
        // ClassCastException; negative values and values above 6 reach the default branch.
        switch (this.variant) {
            case 0:
                return Comparators.b((Optional) obj);
            case 1:
                return MaterialDynamicColors.F((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.E0((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.U0((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.n0((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.d0((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.w0((DynamicScheme) obj);
            default:
                return Streams.h((Spliterator) obj);
        }
    }
}
