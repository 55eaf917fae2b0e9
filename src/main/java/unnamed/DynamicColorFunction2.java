/*
 * Turns a stored owner and a DynamicScheme into a java.util.function.Function, so that
 * scheme-dependent color lookups can be passed around as values. Kinds 0 and 1 cast owner to
 * MaterialDynamicColors and call two different static helpers; any other kind casts owner to a
 * TonalPalette. The scheme arrives as the argument to apply.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    public final int kind;
    public final Object owner;

    public DynamicColorFunction2(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                return MaterialDynamicColors.D1((MaterialDynamicColors) obj2, (DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.S1((MaterialDynamicColors) obj2, (DynamicScheme) obj);
            default:
                return DynamicColor.b((TonalPalette) obj2, (DynamicScheme) obj);
        }
    }
}
