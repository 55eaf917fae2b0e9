/*
 * Wraps several calls in one java.util.function.Function, with the call chosen by an integer kind
 * fixed at construction. Kinds 0 to 3 treat owner as a MaterialDynamicColors and the argument as a
 * DynamicScheme. Any other kind passes owner and the argument to
 * BeginGetCredentialUtil.Companion.h.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction8 implements Function {
    public final int kind;
    public final Object owner;

    /**
     * Nothing is checked here, so a mismatch between kind and owner only shows up when apply first
     * runs.
     */
    public DynamicColorFunction8(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Object result;
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return MaterialDynamicColors.l((MaterialDynamicColors) owner, (DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.S((MaterialDynamicColors) owner, (DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.u1((MaterialDynamicColors) owner, (DynamicScheme) obj);
            case 3:
                // Kinds 0 to 2 pass owner to static methods, while kind 3 calls an instance method
                // on owner itself.
                return ((MaterialDynamicColors) owner).highestSurface((DynamicScheme) obj);
            default:
                // Every other kind treats owner as a Function1. A wrong owner type throws
                // ClassCastException.
                result = BeginGetCredentialUtil.Companion.h((Function1) owner, obj);
                break;
        }
        return result;
    }
}
