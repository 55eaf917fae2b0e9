package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Streams;
import com.cybemex.gizmoguard.legacy.model.LocationCheckTime;

import java.util.Spliterator;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * One Function whose behaviour is chosen by kind. Kinds 0 to 8 select a case, and any other value
 * falls to the Spliterator.OfDouble case. The input must have the type that case casts to, or
 * apply throws ClassCastException.
 */
public final class SwitchFunction implements Function {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return ((ImmutableRangeSet.Builder) obj).build();
            case 1:
                return ImmutableSortedMap.copyOfSorted((TreeMap) obj);
            case 2:
                return ((ImmutableSortedMap.Builder) obj).buildOrThrow();
            case 3:
                return ((LocationCheckTime) obj).getTime();
            // Kinds 4 to 8 each map a DynamicScheme through a different MaterialDynamicColors
            // member.
            case 4:
                return MaterialDynamicColors.m((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.a2((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.G((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.N((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.x0((DynamicScheme) obj);
            default:
                return Streams.b((Spliterator.OfDouble) obj);
        }
    }
}
