/*
 * Function that passes the stored target and its argument to one of three static calls, chosen by
 * kind, and returns that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DispatchFunction2 implements Function {

    public final int kind;
    public final Object target;

    /**
     * The constructor takes target first and kind second.
     */
    public DispatchFunction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object meth = this.target;
        // Kinds 0 and 1 expect a MaterialDynamicColors target and a DynamicScheme argument. Any
        // other kind expects a Function1 target.
        switch (kind) {
            case 0:
                return MaterialDynamicColors.e1((MaterialDynamicColors) meth, (DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.a((MaterialDynamicColors) meth, (DynamicScheme) obj);
            default:
                // Every kind other than 0 and 1 ends up here, including negative values.
                return BeginGetCredentialUtil.Companion.i((Function1) meth, obj);
        }
    }
}
