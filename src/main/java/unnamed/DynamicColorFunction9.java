/*
 * Single Function that dispatches on kind. Kinds 0 to 2 call one of three static
 * MaterialDynamicColors helpers, with owner cast to MaterialDynamicColors and the input cast to
 * DynamicScheme. Every other kind calls a TemperatureCache helper, with owner as the cache and the
 * input as an Hct.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.TemperatureCache;

import java.util.function.Function;

public final class DynamicColorFunction9 implements Function {

    public final int kind;
    public final Object owner;

    /**
     * owner and the later input must suit the kind. A mismatched pair fails with
     * ClassCastException at the cast inside apply.
     */
    public DynamicColorFunction9(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return MaterialDynamicColors.V0((MaterialDynamicColors) owner, (DynamicScheme) input);
            case 1:
                return MaterialDynamicColors.x((MaterialDynamicColors) owner, (DynamicScheme) input);
            case 2:
                return MaterialDynamicColors.t((MaterialDynamicColors) owner, (DynamicScheme) input);
            // Every kind other than 0, 1 and 2, including negative values, lands here.
            default:
                return TemperatureCache.a((TemperatureCache) owner, (Hct) input);
        }
    }

}
