/*
 * Adapts several unrelated library calls to a single Function, chosen by index. Indexes 0 to 7
 * pass a DynamicScheme to one of eight MaterialDynamicColors methods. Index 8 passes a
 * Spliterator.OfLong to a Streams method, and any other index builds an ImmutableTable from its
 * builder.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Streams;

import java.util.Spliterator;
import java.util.function.Function;

public final class DynamicColorFunction6 implements Function {
    /**
     * Fixed at construction. apply casts its argument according to this index, so an argument of
     * the wrong type fails with ClassCastException.
     */
    public final int index;


    public DynamicColorFunction6(int i) {
        this.index = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object rizzCollection) {
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.o0((DynamicScheme) rizzCollection);
            case 1:
                return MaterialDynamicColors.I1((DynamicScheme) rizzCollection);
            case 2:
                return MaterialDynamicColors.J0((DynamicScheme) rizzCollection);
            case 3:
                return MaterialDynamicColors.r0((DynamicScheme) rizzCollection);
            case 4:
                return MaterialDynamicColors.c2((DynamicScheme) rizzCollection);
            case 5:
                return MaterialDynamicColors.g((DynamicScheme) rizzCollection);
            case 6:
                return MaterialDynamicColors.k0((DynamicScheme) rizzCollection);
            case 7:
                return MaterialDynamicColors.B1((DynamicScheme) rizzCollection);
            case 8:
                return Streams.g((Spliterator.OfLong) rizzCollection);
            default:
                // buildOrThrow throws if the builder holds two values for the same row and column
                // pair.
                return ((ImmutableTable.Builder) rizzCollection).buildOrThrow();
        }
    }
}
