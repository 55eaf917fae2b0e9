/*
 * A Function whose index picks the conversion for its argument. Index 0 copies a LinkedHashMap
 * into an ImmutableMap, keeping its iteration order. Every other index passes a DynamicScheme to a
 * MaterialDynamicColors static method: one per index from 1 to 7, with the default serving all
 * remaining values.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class DynamicColorFunction4 implements Function {
    public final int index;

    public DynamicColorFunction4(int index) {
        this.index = index;
    }

    /**
     * The argument type must match the index, a LinkedHashMap for 0 and a DynamicScheme otherwise,
     * or the cast throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                return ImmutableMap.copyOf((LinkedHashMap) obj);
            case 1:
                return MaterialDynamicColors.W0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.i1((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.l0((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.j((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.d1((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.c((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.v1((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.i0((DynamicScheme) obj);
        }
    }
}
