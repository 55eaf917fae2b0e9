/*
 * Function whose behaviour is picked by the index given at construction. Index 0 and index 1 each
 * finish a Guava builder, 2 to 9 each pass a DynamicScheme to a different MaterialDynamicColors
 * method, and any other index wraps a Double in an OptionalDouble.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableRangeMap;

import java.util.OptionalDouble;
import java.util.function.Function;

public final class DynamicColorFunction3 implements Function {

    public final int index;

    public DynamicColorFunction3(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object parameter) {
        int index = this.index;
        Object result;
        switch (index) {
            case 0:
                // buildOrThrow throws IllegalArgumentException when the builder received duplicate
                // keys or duplicate values.
                result = ((ImmutableBiMap.Builder) parameter).buildOrThrow();
                break;
            case 1:
                // Guava's range map build throws IllegalArgumentException if the ranges that were
                // put overlap.
                result = ((ImmutableRangeMap.Builder) parameter).build();
                break;
            case 2:
                // For cases 2 to 9 the parameter must be a DynamicScheme; any other object throws
                // ClassCastException.
                result = MaterialDynamicColors.M((DynamicScheme) parameter);
                break;
            case 3:
                result = MaterialDynamicColors.D0((DynamicScheme) parameter);
                break;
            case 4:
                result = MaterialDynamicColors.Y((DynamicScheme) parameter);
                break;
            case 5:
                result = MaterialDynamicColors.N0((DynamicScheme) parameter);
                break;
            case 6:
                result = MaterialDynamicColors.e0((DynamicScheme) parameter);
                break;
            case 7:
                result = MaterialDynamicColors.H0((DynamicScheme) parameter);
                break;
            case 8:
                result = MaterialDynamicColors.d2((DynamicScheme) parameter);
                break;
            case 9:
                result = MaterialDynamicColors.T0((DynamicScheme) parameter);
                break;
            default:
                // Negative and out-of-range indexes land here too; a null parameter fails when it
                // is unboxed to double.
                result = OptionalDouble.of((Double) parameter);
                break;
        }
        return result;
    }
}
