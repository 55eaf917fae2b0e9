/*
 * Works as a single Function whose behaviour is picked by kind. Kind 0 builds an
 * ImmutableSetMultimap from its builder, and kinds 1 to 4 each call one MaterialDynamicColors
 * method on a DynamicScheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableSetMultimap;

import java.util.function.Function;

public final class DynamicSchemeMapper implements Function {
    public final int kind;

    public DynamicSchemeMapper(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The input must match the type that kind expects, or the cast throws. Any kind outside 0
        // to 4 falls through to q0.
        switch (this.kind) {
            case 0:
                return ((ImmutableSetMultimap.Builder) obj).build();
            case 1:
                return MaterialDynamicColors.b2((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.e2((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.b0((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.o1((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.q0((DynamicScheme) obj);
        }
    }
}
