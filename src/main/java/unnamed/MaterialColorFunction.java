/*
 * Lets one class act as nine different Function objects, with the choice fixed by the index given
 * at construction. Index 0 copies a ListMultimap into an ImmutableListMultimap. Indexes 1 to 7
 * each pass a DynamicScheme to a different MaterialDynamicColors method. Any other index,
 * negatives included, uses X0.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ListMultimap;

import java.util.function.Function;

public final class MaterialColorFunction implements Function {
    public final int index;

    public MaterialColorFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object input) {
        // The input is cast without a check. Index 0 needs a ListMultimap and every other index
        // needs a DynamicScheme, or a ClassCastException is thrown.
        switch (this.index) {
            case 0:
                return ImmutableListMultimap.copyOf((ListMultimap) input);
            case 1:
                return MaterialDynamicColors.m1((DynamicScheme) input);
            case 2:
                return MaterialDynamicColors.A0((DynamicScheme) input);
            case 3:
                return MaterialDynamicColors.k1((DynamicScheme) input);
            case 4:
                return MaterialDynamicColors.C1((DynamicScheme) input);
            case 5:
                return MaterialDynamicColors.c1((DynamicScheme) input);
            case 6:
                return MaterialDynamicColors.A1((DynamicScheme) input);
            case 7:
                return MaterialDynamicColors.N1((DynamicScheme) input);
            default:
                return MaterialDynamicColors.X0((DynamicScheme) input);
        }
    }
    
}
