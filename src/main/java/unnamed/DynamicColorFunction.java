/*
 * Turns a DynamicScheme into a MaterialDynamicColors result. Kind 0 calls l1, and any other kind
 * calls z0, with the stored colors instance and the scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int kind;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors colors, int kind) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object input) {
        return kind == 0
                ? MaterialDynamicColors.l1(colors, (DynamicScheme) input)
                : MaterialDynamicColors.z0(colors, (DynamicScheme) input);
    }
}
