/*
 * Maps a DynamicScheme to one of the library's dynamic colors, with the color chosen by the index
 * fixed at construction. Indexes 0 to 7 each pick their own color, and any other index falls
 * through to a shared default. One instance per index can then be used as a Function over many
 * schemes.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction7 implements Function {
    public final int index;

    public DynamicColorFunction7(int i) {
        this.index = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The argument must be a DynamicScheme; any other type fails here with a
        // ClassCastException.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.c0(dynamicScheme);
            case 1:
                return MaterialDynamicColors.o(dynamicScheme);
            case 2:
                return MaterialDynamicColors.h1(dynamicScheme);
            case 3:
                return MaterialDynamicColors.T(dynamicScheme);
            case 4:
                return MaterialDynamicColors.K0(dynamicScheme);
            case 5:
                return MaterialDynamicColors.F1(dynamicScheme);
            case 6:
                return MaterialDynamicColors.L0(dynamicScheme);
            case 7:
                return MaterialDynamicColors.R1(dynamicScheme);
            default:
                return MaterialDynamicColors.K(dynamicScheme);
        }
    }
}
